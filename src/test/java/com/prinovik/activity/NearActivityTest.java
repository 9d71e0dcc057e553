/*
 * Tests the nearby users grid, which reads a VideoRecord filter saved in preferences under a key
 * made from the user's uid. It shows the users the server returns for that filter and saves
 * changes made from the gender wheel and the sort popup. Each test registers its users in a random
 * city so other tests' users stay out of its counts. It logs out afterwards so no login carries
 * over. The filter's first field is gender, the next two are the age bounds, the fifth is the city
 * and the title is the sort order.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.AbsListView;
import android.widget.GridView;

import com.google.gson.Gson;
import com.prinovik.android.model.VideoRecord;
import com.prinovik.api.dto.User;
import com.solvomex.network.R;
import com.widget.time.WheelView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main tabs' nearby users: the list the server gives for the saved filter. */
@RunWith(RobolectricTestRunner.class)
public class NearActivityTest {

	/** Opens the screen with the filter saved as the app keeps it (users of a city of their own, so no other test's). */
	static NearActivity open(User me, VideoRecord filter) throws Exception {
		Accounts.login(me);
		// Built without setup, only to reach the application context, so the filter is in place
		// before the real screen starts.
		Context c = Robolectric.buildActivity(NearActivity_.class).get();
		c.getApplicationContext().getSharedPreferences("nearfilter" + me.getUid(), Context.MODE_PRIVATE).edit()
				.putString("nearfilter_object", new Gson().toJson(filter)).commit();
		return Robolectric.buildActivity(NearActivity_.class).setup().get();
	}

	@After
	public void logout() throws Exception {
		Accounts.logout();
	}

	@Test
	public void listsTheUsersOfTheFilteredGenderAndAge() throws Exception {
		int city = 100000 + (int) (Math.random() * 800000);
		User me = Accounts.register("near", 1, 1931, city);
		User her = Accounts.register("her", 0, 1931, city);
		Accounts.register("him", 1, 1931, city);
		Accounts.register("older", 0, 1930, city);
		// With gender "0" and ages 95 to 95, "him" is excluded by gender and "older", born a year
		// earlier, by the age bounds. Only "her" remains.
		NearActivity near = open(me, new VideoRecord("0", 95, 95, -1, city, -1, "distance"));
		Accounts.until(() -> near.userAdapter != null);
		assertEquals("女", near.genderButton.getText().toString());
		assertEquals(1, near.userAdapter.getCount());
		assertEquals(her.getNick(), near.userAdapter.getUser(0).getNick());
		// The grid has no header, so position 0 is the first user.
		near.userGrid.getRefreshableView().performItemClick(null, 0, 0);
		Intent page = shadowOf(near).getNextStartedActivity();
		assertEquals(UserInfoActivity_.class.getName(), page.getComponent().getClassName());
		assertEquals(her.getUid(), ((User) page.getSerializableExtra("user")).getUid());
	}

	@Test
	public void aGenderChosenOnTheWheelIsKeptAndFilters() throws Exception {
		int city = 100000 + (int) (Math.random() * 800000);
		User me = Accounts.register("near", 0, 1990, city);
		User him = Accounts.register("him", 1, 1990, city);
		Accounts.register("her", 0, 1990, city);
		NearActivity near = open(me, new VideoRecord("", 18, 50, -1, city, -1, "distance"));
		Accounts.until(() -> near.userAdapter != null && near.userAdapter.getCount() == 2);
		near.genderButton.performClick();
		((WheelView) near.genderDialog.findViewById(R.id.wv_one_data_wheel_dialog)).setCurrentItem(2);
		near.genderDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		assertEquals("男", near.genderButton.getText().toString());
		// Choosing a gender saves it and starts a reload at once.
		assertTrue(near.userGrid.isRefreshing());
		// the filter is kept: the screen opens with it next time
		NearActivity again = Robolectric.buildActivity(NearActivity_.class).setup().get();
		Accounts.until(() -> again.userAdapter != null && again.userAdapter.getCount() == 1);
		assertEquals(him.getNick(), again.userAdapter.getUser(0).getNick());
	}

	/** A filter that no one meets empties the grid, as its word says. */
	@Test
	public void aFilterNoOneMeetsEmptiesTheGrid() throws Exception {
		int city = 100000 + (int) (Math.random() * 800000);
		User me = Accounts.register("near", 0, 1990, city);
		Accounts.register("her", 0, 1990, city);
		NearActivity near = open(me, new VideoRecord("", 18, 50, -1, city, -1, "distance"));
		Accounts.until(() -> near.userAdapter != null && near.userAdapter.getCount() == 1);
		near.genderButton.performClick();
		((WheelView) near.genderDialog.findViewById(R.id.wv_one_data_wheel_dialog)).setCurrentItem(2);
		near.genderDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		Accounts.until(() -> "没筛选出用户，请扩大范围筛选再试试~".equals(Accounts.toast()));
		assertEquals(0, near.userAdapter.getCount());
	}

	/** Scrolling to the end asks for the page after the one the server gave, appends it, and ends with a word. */
	@Test
	public void scrollingToTheEndAppendsTheNextPageUntilNoneIsLeft() throws Exception {
		int city = 100000 + (int) (Math.random() * 800000);
		User me = Accounts.register("near", 1, 1990, city);
		for (int i = 0; i < 27; i++) { // a second page of 3: the grid shows full rows of 3
			Accounts.register("crowd", 0, 1990, city);
		}
		NearActivity near = open(me, new VideoRecord("", 18, 50, -1, city, -1, "distance"));
		// The first page holds 24 of the 27 users.
		Accounts.until(() -> near.userAdapter != null && near.userAdapter.getCount() == 24);
		GridView grid = near.userGrid.getRefreshableView();
		// Reports the last of 24 items as visible, then goes idle. That pair is what asks for the
		// next page.
		near.userGrid.onScroll(grid, 0, 24, 24);
		near.userGrid.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Accounts.until(() -> near.userAdapter.getCount() == 27);
		// pageIndex has moved on to 3 once the second page, of 3 users, is appended.
		assertEquals(3, near.pageIndex);
		near.userGrid.onScroll(grid, 0, 27, 27);
		// A third request finds no users left, so paging is switched off and the count stays at
		// 27.
		near.userGrid.onScrollStateChanged(grid, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		Accounts.until(() -> "亲，木有更多了哦~".equals(Accounts.toast()));
		assertFalse(near.enabled);
		assertEquals(27, near.userAdapter.getCount());
	}

	@Test
	public void sortingByActivitySavesTheFilterAndReloads() throws Exception {
		User me = Accounts.register("near");
		NearActivity near = open(me, new VideoRecord("", 18, 50, -1, -1, -1, "distance"));
		near.orderButton.performClick();
		// The time checkbox in the popup picks the activity sort.
		near.sortPopup.getContentView().findViewById(R.id.cb_popupwindow_near_right_time).performClick();
		assertEquals("活跃", near.orderButton.getText().toString());
		// The popup is dismissed and its field cleared once a sort is chosen.
		assertEquals(null, near.sortPopup);
		assertTrue(near.userGrid.isRefreshing());
		String saved = near.prefs.getString("nearfilter_object", "");
		// The sort is saved in the filter's title field as "time".
		assertEquals("time", new Gson().fromJson(saved, VideoRecord.class).title);
	}

	@Test
	public void timeOrderListsTheLatestActiveFirst() throws Exception {
		int city = 100000 + (int) (Math.random() * 800000);
		User me = Accounts.register("near", 1, 1990, city);
		Accounts.register("idle", 0, 1990, city);
		// "idle" is registered first and never calls refreshHome. Only "active" has a recent
		// activity time, so "active" sorts first.
		User active = Accounts.login(Accounts.register("active", 0, 1990, city));
		Accounts.await(cb -> new com.prinovik.api.request.ApiClient().refreshHome("0", 0, 0, cb)); // active now
		NearActivity near = open(me, new VideoRecord("", 18, 50, -1, city, -1, "time"));
		Accounts.until(() -> near.userAdapter != null && near.userAdapter.getCount() == 2);
		assertEquals(active.getNick(), near.userAdapter.getUser(0).getNick());
	}

	@Test
	public void anEmptyFirstPageSaysSoAndStopsPaging() throws Exception {
		// Ages 120 to 120 match no user. The "time" sort still labels the order button as in the
		// sort test.
		NearActivity near = open(Accounts.register("near"), new VideoRecord("", 120, 120, -1, -1, -1, "time"));
		Accounts.until(() -> Accounts.toast() != null);
		assertEquals("活跃", near.orderButton.getText().toString());
		assertEquals("没筛选出用户，请扩大范围筛选再试试~", Accounts.toast());
		// An empty first page also turns paging off.
		assertFalse(near.enabled);
	}
}
