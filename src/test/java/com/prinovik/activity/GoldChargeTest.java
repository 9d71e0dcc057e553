/*
 * Robolectric tests of the gold screens: picking a product on the charge screen, and trying to
 * exchange a prize from the gold list. Each test logs in through the support helpers, opens a
 * screen, clicks its list the way a user would, and lets pending work settle. It then checks both
 * the gold stored on the application's current user and what the screen shows.
 */
package com.prinovik.activity;

import static com.prinovik.activity.PaopaoTestSupport.login;
import static com.prinovik.activity.PaopaoTestSupport.open;
import static com.prinovik.activity.PaopaoTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.widget.ListView;

import com.prinovik.application.MyApplication;
import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Gold (prizes, exchange) and charge (the server's products, paid through the Alipay stand-in). */
@RunWith(RobolectricTestRunner.class)
public class GoldChargeTest {

	/**
	 * Reads the gold from the user the application holds, so it shows what the screens stored
	 * after settling; with no logged-in user the call chain throws a NullPointerException.
	 */
	static long gold() {
		return ((MyApplication) RuntimeEnvironment.getApplication()).getCurrentUser().getGold();
	}

	/** Picks the first of the server's products and returns the charge screen. */
	static MeChargeActivity chargeFirst() throws Exception {
		login(1);
		MeChargeActivity charge = open(MeChargeActivity_.class);
		ListView prices = charge.priceList;
		// The server is expected to offer exactly three products, so every test that uses this
		// helper fails here if that count changes.
		assertEquals(3, prices.getAdapter().getCount());
		// A null view and id 0 still reach the list's item-click listener, just as a tap on the
		// first row would.
		prices.performItemClick(null, 0, 0);
		// Settling before returning means callers see the click's results when they check gold and
		// charged.
		settle(charge);
		return charge;
	}

	@Test
	public void unpaidChargeAddsNoGold() throws Exception {
		MeChargeActivity charge = chargeFirst();
		// Picking a product without completing a payment leaves the gold at 0 and the charged flag
		// false.
		assertEquals(0, gold());
		assertFalse(charge.charged);
	}

	/** The server's prizes are listed; exchanging one without the score for it adds no gold. */
	@Test
	public void exchangeWithoutScoreIsRefused() throws Exception {
		login(0);
		MyGoldActivity screen = open(MyGoldActivity_.class);
		ListView prizes = screen.goldList;
		assertEquals(1, prizes.getAdapter().getCount());
		// Row 0 is built straight from the adapter rather than looked up among laid-out children,
		// and its price view is clicked, which brings up the confirmation dialog fetched next.
		prizes.getAdapter().getView(0, null, prizes).findViewById(R.id.tv_megoldviewitem_charge_price).performClick();
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.dialog_generic_btn_button2).performClick();
		settle(screen);
		assertEquals(0, gold());
		// Both the stored gold and the gold text on screen stay at zero.
		assertEquals("0", screen.goldText.getText().toString());
	}
}
