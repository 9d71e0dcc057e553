package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.request.ApiClient;
import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The place of a date, chosen from the business search of the located city, back on step one. */
@RunWith(RobolectricTestRunner.class)
public class MiyueDianPingTest {

	@Test
	public void aBusinessOfTheCityBecomesTheDatesPlace() throws Exception {
		String city = "C" + System.nanoTime(), shop = "Teahouse" + System.nanoTime();
		Accounts.login(MiyueViewTest.verified("shop", 1));
		Miyue known = new Miyue();
		known.setTitle("tea");
		known.setShop(shop);
		known.setSex(2);
		known.setPay(1);
		known.setCityName(city);
		known.setLat("39.9");
		known.setLng("116.4");
		ApiJsonResponse<?> r = Accounts.await(cb -> new ApiClient().publishDate(known, cb));
		assertEquals("success", r.getStatus());

		Accounts.login(MiyueViewTest.verified("pub", 1));
		MiyuePublish1Activity p1 = Robolectric.buildActivity(MiyuePublish1Activity_.class).setup().get();
		Context prefs = p1.getApplicationContext();
		Accounts.until(() -> prefs.getSharedPreferences("dianping", Context.MODE_PRIVATE).getString("dianping_citylist", "").contains(city)
				&& prefs.getSharedPreferences("dianping", Context.MODE_PRIVATE).contains("dianping_regions"));
		prefs.getSharedPreferences("dianping", Context.MODE_PRIVATE).edit().putString("city", city + "市").commit(); // where the date list located us
		p1.diningRadio.performClick();
		p1.locationText.performClick();
		ShadowActivity.IntentForResult search = shadowOf(p1).getNextStartedActivityForResult();
		MiyueDianPingActivity screen = Robolectric.buildActivity(MiyueDianPingActivity_.class, search.intent).setup().get();
		ListView rows = screen.listView.getRefreshableView();
		Accounts.until(() -> rows.getAdapter() != null);
		ListAdapter businesses = ((HeaderViewListAdapter) rows.getAdapter()).getWrappedAdapter();
		assertEquals(city, screen.cityView.getText().toString());
		assertEquals(1, businesses.getCount());
		businesses.getView(0, null, rows).findViewById(R.id.tv_dianping_item_choose_this).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		shadowOf(p1).receiveResult(search.intent, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
		assertEquals(shop, p1.locationText.getText().toString());
	}
}
