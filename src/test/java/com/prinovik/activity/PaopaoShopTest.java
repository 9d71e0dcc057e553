/*
 * Tests buying a gift in the shop for another user. giveFirstGift registers a recipient and then a
 * buyer, optionally funds the buyer, and opens the shop the way a gift page would. It then picks
 * the first of three gifts, confirms and settles. serverGold reads the buyer's balance back from
 * the server's home info, so the charge is checked on the server as well as in the app.
 */
package com.prinovik.activity;

import static com.prinovik.activity.PaopaoTestSupport.call;
import static com.prinovik.activity.PaopaoTestSupport.login;
import static com.prinovik.activity.PaopaoTestSupport.open;
import static com.prinovik.activity.PaopaoTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.solvomex.network.R;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The honey shop: a gift bought for another user from their gift page, paid in gold. */
@RunWith(RobolectricTestRunner.class)
public class PaopaoShopTest {

	/** Opens the shop as a user's gift page does, picks the first gift (10 gold) and confirms it. */
	static PaopaoShopActivity giveFirstGift(long gold) throws Exception {
		User to = login(0);
		login(1);
		if (gold > 0) { // the honey questions' reward
			// The request credits the server balance, and the locally held user is then given the
			// same gold so the app's copy agrees. With 10 gold, paying the 10-gold gift should
			// leave 0.
			call(c -> new ApiClient().postAsk(null, "0", new HashMap<String, HashMap<String, String>>(), c));
			((MyApplication) RuntimeEnvironment.getApplication()).getCurrentUser().setGold(gold);
		}
		// The extras mark the shop as opened from a user's gift page and name the recipient.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaopaoShopActivity_.class).putExtra("from", "userGiftView").putExtra("user", to);
		PaopaoShopActivity shop = open(PaopaoShopActivity_.class, intent);
		assertEquals(3, shop.gridView.getAdapter().getCount());
		shop.gridView.performItemClick(null, 0, 0);
		Dialog confirm = ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.paopao_shop_confirm_dialog_yes).performClick();
		// Lets the purchase request answer before the caller checks balances and the result code.
		settle(shop);
		return shop;
	}

	static long serverGold() throws Exception {
		ApiJsonResponse<User> info = call(c -> new ApiClient().homeInfo(c));
		return info.getData().getGold();
	}

	@Test
	public void giftIsPaidInGold() throws Exception {
		PaopaoShopActivity shop = giveFirstGift(10);
		assertEquals(0, serverGold());
		// The shop's own balance label is updated after paying.
		assertEquals("我的财富：0金币", shop.goldText.getText().toString());
		assertEquals(Activity.RESULT_OK, shadowOf(shop).getResultCode());
	}

	@Test
	public void giftWithoutEnoughGoldIsRefused() throws Exception {
		PaopaoShopActivity shop = giveFirstGift(0);
		assertEquals(0, (long) ((MyApplication) RuntimeEnvironment.getApplication()).getCurrentUser().getGold());
		// Without gold the purchase is refused: the local balance stays 0 and the shop ends with
		// RESULT_CANCELED.
		assertEquals(Activity.RESULT_CANCELED, shadowOf(shop).getResultCode());
	}
}
