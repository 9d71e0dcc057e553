/*
 * Checks the date list against a filter saved in preferences under a key made from the user's uid.
 * Helpers publish dates through the API and open the list with that filter written first. The
 * list's refresh listener fires only on a real pull, so the helpers load data with a simulated
 * pull gesture. The MediaRecord filter holds gender in its path field and the city in its
 * timestamp field; the tests set and read them that way. The other tests reuse these helpers to
 * create dates.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.prinovik.android.model.MediaRecord;
import com.prinovik.api.dto.ApiJsonResponseReward;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The date list: the dates others published, as the saved filter asks the server for them. */
@RunWith(RobolectricTestRunner.class)
public class MiyueListTest {

	/** Publishes a date as the user, in a city of its own, and returns its id. */
	static long publish(User u, String title, long city) throws Exception {
		// publishDate runs as the logged-in user, so the author must log in first.
		Accounts.login(u);
		Miyue d = new Miyue();
		d.setTitle(title);
		d.setType(1);
		d.setCity(city);
		// A date far in the future, so the date is still open to joining when the tests use it.
		d.setDateStr("2099-01-01 12:00");
		d.setSex(2);
		d.setPay(1);
		ApiJsonResponseReward r = Accounts.await(cb -> new ApiClient().publishDate(d, cb));
		assertEquals(r.getMessage(), "success", r.getStatus());
		// The new date's id comes from the reward response's data.
		return r.getData().getDateid();
	}

	/**
	 * Pulls the list down and lets go, as a user refreshes it (the served PullToRefresh 2.1.1 calls
	 * the refresh listener on this gesture only, not on setRefreshing()).
	 */
	static void pull(PullToRefreshBase<?> list) throws InterruptedException {
		Accounts.until(() -> list.getHeight() > 0); // laid out, so the pull header has its size
		// Retries the gesture up to five times and stops as soon as the list reports REFRESHING.
		// After five failed tries it returns anyway, and the caller's later wait then fails.
		for (int tries = 0; tries < 5 && list.getState() != PullToRefreshBase.State.REFRESHING; tries++) {
			// Ends any refresh already under way, so each try starts from the reset state.
			list.onRefreshComplete();
			Accounts.until(() -> !list.isRefreshing());
			// All five events share one down time. The y coordinate goes from 10 to 400 at x=10,
			// so the pull runs well past the header's height before release.
			long t = SystemClock.uptimeMillis();
			for (int[] e : new int[][] { { MotionEvent.ACTION_DOWN, 10 }, { MotionEvent.ACTION_MOVE, 40 }, { MotionEvent.ACTION_MOVE, 50 }, { MotionEvent.ACTION_MOVE, 400 }, { MotionEvent.ACTION_UP, 400 } }) {
				list.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
			}
		}
	}

	static MiyueActivity open(User me, MediaRecord filter) throws InterruptedException {
		Accounts.login(me);
		// Written before the activity is built, so the list reads this filter when it starts. Gson
		// serialises the record in the form the list parses back.
		RuntimeEnvironment.getApplication().getSharedPreferences("miyuefilter" + me.getUid(), Context.MODE_PRIVATE).edit()
				.putString("miyue_filter", new Gson().toJson(filter)).commit();
		MiyueActivity list = Robolectric.buildActivity(MiyueActivity_.class).setup().get();
		pull(list.listView);
		return list;
	}

	@Test
	public void listsMyOwnThenOthersDatesOfTheFilteredCity() throws Exception {
		// The city is random in 100000..899999, so no other test's dates share it. The count of 2
		// below then holds.
		int city = 100000 + (int) (Math.random() * 800000);
		User her = Accounts.register("her", 0, 1990, city);
		publish(her, "coffee" + city, city);
		User me = Accounts.register("me");
		publish(me, "mine" + city, city);
		// The city sits in the third argument, the field the later test reads as timestamp.
		MiyueActivity list = open(me, new MediaRecord("", -1, city, -1, "date"));
		Accounts.until(() -> list.adapter != null && list.adapter.getCount() > 0);
		assertEquals(2, list.adapter.getCount());
		// My own date is listed first, ahead of hers.
		assertEquals("mine" + city, ((Miyue) list.adapter.getItem(0)).getTitle()); // my own open dates come first
		assertEquals("coffee" + city, ((Miyue) list.adapter.getItem(1)).getTitle());
	}

	/** The filter screen saves the chosen gender where the list reads it; the list then shows only that gender's dates. */
	@Test
	public void theFilterScreensGenderNarrowsTheList() throws Exception {
		// A woman's date is published, so the gender filter has something to keep.
		publish(Accounts.register("her", 0, 1990, 0), "tea", 0);
		User me = Accounts.register("me");
		Accounts.login(me);
		// The screen starts from a filter with every field at -1 or empty.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), MiyueFilterActivity_.class).putExtra("filter", new MediaRecord("", -1, -1, -1, "date"));
		MiyueFilterActivity screen = Robolectric.buildActivity(MiyueFilterActivity_.class, i).setup().get();
		screen.womanRadio.performClick();
		screen.rightButton.performClick();
		assertEquals("0", ((MediaRecord) shadowOf(screen).getResultIntent().getSerializableExtra("filter")).path);

		// Built without open(), so the list uses what the filter screen saved and not a filter
		// from the test.
		MiyueActivity list = Robolectric.buildActivity(MiyueActivity_.class).setup().get();
		pull(list.listView);
		Accounts.until(() -> list.adapter != null && list.adapter.getCount() > 0);
		assertEquals("女", list.sexFilterButton.getText().toString());
		// Every row, not just the first, must belong to a user of gender 0.
		for (int n = 0; n < list.adapter.getCount(); n++) {
			assertEquals(0, ((Miyue) list.adapter.getItem(n)).getUser().getGender().intValue());
		}
	}

	/** A city with no dates says so, drops the city from the saved filter and lists all places. */
	@Test
	public void anEmptyCityFallsBackToAllPlaces() throws Exception {
		User me = Accounts.register("me");
		// The city is drawn from 900001..990000. The random cities of the other tests stay below
		// 900000, so this city always has no dates.
		MiyueActivity list = open(me, new MediaRecord("", -1, 900001 + (int) (Math.random() * 90000), -1, "date"));
		// The list resets the city field to -1 only after the server returns an empty result.
		Accounts.until(() -> list.filter.timestamp == -1);
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
				.anyMatch(t -> ((TextView) t.getView().findViewById(R.id.tv_toast_message)).getText().toString().equals("该地区没蜜约信息，去其他地方看看吧~")));
		assertEquals("全部位置", list.locationFilterButton.getText().toString());
		// The fallback is written back to the saved filter as well, not just shown on screen.
		assertEquals(-1, new Gson().fromJson(list.getSharedPreferences("miyuefilter" + me.getUid(), Context.MODE_PRIVATE).getString("miyue_filter", ""), MediaRecord.class).timestamp);
	}
}
