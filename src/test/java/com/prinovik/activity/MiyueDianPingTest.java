/*
 * Checks that step one of publishing takes its place from the business search screen. The test
 * first waits until step one has stored the city list and regions in the "dianping" preferences,
 * and it sets the saved city itself. It then chooses a dining date and opens the search. It picks
 * the first business listed and hands the search screen's result back to step one. Robolectric
 * does not carry results between activities built apart, so the test routes the result by hand.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The place of a date, chosen from the stand-in's businesses of the located city, back on step one. */
@RunWith(RobolectricTestRunner.class)
public class MiyueDianPingTest {

	@Test
	public void aBusinessOfTheCityBecomesTheDatesPlace() throws Exception {
		Accounts.login(MiyueViewTest.verified("pub", 1));
		MiyuePublish1Activity p1 = Robolectric.buildActivity(MiyuePublish1Activity_.class).setup().get();
		Context prefs = p1.getApplicationContext();
		// Both keys must be present before the search opens. The search screen reads them, and it
		// would find no city to show without them.
		Accounts.until(() -> prefs.getSharedPreferences("dianping", Context.MODE_PRIVATE).getString("dianping_citylist", "").contains("北京")
				&& prefs.getSharedPreferences("dianping", Context.MODE_PRIVATE).contains("dianping_regions"));
		prefs.getSharedPreferences("dianping", Context.MODE_PRIVATE).edit().putString("city", "北京市").commit(); // where the date list located us
		// The date type is chosen before the place, because the business list checked below
		// depends on the dining type.
		p1.diningRadio.performClick();
		p1.locationText.performClick();
		ShadowActivity.IntentForResult search = shadowOf(p1).getNextStartedActivityForResult();
		MiyueDianPingActivity screen = Robolectric.buildActivity(MiyueDianPingActivity_.class, search.intent).setup().get();
		ListView rows = screen.listView.getRefreshableView();
		// The rows load asynchronously, and the adapter stays null until they arrive.
		Accounts.until(() -> rows.getAdapter() != null);
		// The pull-to-refresh list wraps its adapter with a header, so the business rows are read
		// from the wrapped adapter.
		ListAdapter businesses = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
		assertEquals("北京", screen.cityView.getText().toString());
		assertEquals(3, businesses.getCount()); // the stand-in's 美食 places, for the dining date
		businesses.getView(0, null, rows).findViewById(R.id.tv_dianping_item_choose_this).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		shadowOf(p1).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
		// The place text joins region, area and business name with single spaces.
		assertEquals("东城区 王府井 老北京涮肉馆", p1.locationText.getText().toString());
	}
}
