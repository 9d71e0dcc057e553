/*
 * Drives the photo square with two accounts. The owner uploads a titled photo. Another account
 * likes it twice and opens the owner's page twice. The owner then checks the counts on the row,
 * the list of likers and a chat started from it. Helpers come from DynamicJobsTest; show scrolls a
 * pull-to-refresh list until the titled row is built. A title made unique with System.nanoTime
 * keeps the photo findable among others on the shared square.
 */
package com.prinovik.activity;

import static com.prinovik.activity.DynamicJobsTest.find;
import static com.prinovik.activity.DynamicJobsTest.photo;
import static com.prinovik.activity.DynamicJobsTest.row;
import static com.prinovik.activity.DynamicJobsTest.signUp;
import static com.prinovik.activity.DynamicJobsTest.text;
import static com.prinovik.activity.DynamicJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.solvomex.network.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photo square: others' photos to like and visit, my own photos, who liked them and a chat with one. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSquareTest {

	@After
	public void forgetSession() throws Exception {
		Accounts.logout();
	}

	@Test
	public void likeAndVisitAPhotoAndSeeWhoLikedMine() throws Exception {
		User owner = signUp("蜜照主人");
		String title = "蜜照" + System.nanoTime();
		String path = photo();
		Accounts.await(cb -> new ApiClient().uploadPhoto(path, title, cb));

		User liker = signUp("点赞的人");
		PhotoSquareActivity_ square = Robolectric.buildActivity(PhotoSquareActivity_.class).setup().get();
		waitFor(() -> square.allAdapter != null);
		show(square.allList, title);
		// Rows are looked up by title each time, because list rows can be rebuilt and an older
		// view may be stale.
		TextView likes = (TextView) row(square.allList, title).findViewById(R.id.tv_photo_square_like);
		likes.performClick();
		// Waits for the count to reach 1 after the first tap.
		waitFor(() -> "1".equals(likes.getText().toString()));
		likes.performClick();
		DynamicJobsTest.idle();
		// A second tap leaves the count at 1 once the work has idled.
		assertEquals("1", likes.getText().toString());
		// Each tap on the photo starts a user page. The saw count checked later on the owner's row
		// is still 1 after these two visits.
		for (int i = 0; i < 2; i++) {
			row(square.allList, title).findViewById(R.id.iv_photo_square_photo).performClick();
			assertEquals(UserInfoActivity_.class.getName(), shadowOf(square).getNextStartedActivity().getComponent().getClassName());
		}

		Accounts.login(owner);
		PhotoSquareActivity_ mine = Robolectric.buildActivity(PhotoSquareActivity_.class).setup().get();
		// The radio button switches to my photos, and myAdapter is only awaited after that.
		mine.findViewById(R.id.rb_mizhao_my).performClick();
		waitFor(() -> mine.myAdapter != null);
		show(mine.myList, title);
		assertEquals("1", ((TextView) row(mine.myList, title).findViewById(R.id.tv_photo_square_saw)).getText().toString());
		row(mine.myList, title).findViewById(R.id.imgb_photo_recom_me_visitor).performClick();
		Intent opening = shadowOf(mine).getNextStartedActivity();
		PhotoRecomLikerActivity_ likers = Robolectric.buildActivity(PhotoRecomLikerActivity_.class, opening).setup().get();
		waitFor(() -> text(likers).contains(liker.getNick()));
		android.widget.ListView list = likers.listView.getRefreshableView();
		// Clicks the first item after the list's header rows, which is the liker.
		list.performItemClick(null, list.getHeaderViewsCount(), 0);
		Intent chat = shadowOf(likers).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(liker.getUid(), ((User) chat.getSerializableExtra("user")).getUid());
	}

	/** With no photos of my own, my tab offers to upload one on my page. */
	@Test
	public void noPhotosOfMineOfferAnUpload() throws Exception {
		signUp("没有蜜照");
		PhotoSquareActivity_ square = Robolectric.buildActivity(PhotoSquareActivity_.class).setup().get();
		square.findViewById(R.id.rb_mizhao_my).performClick();
		waitFor(() -> square.myAdapter != null);
		// A fresh account has no photos, so the upload link is taken from the list's empty view.
		square.myList.getRefreshableView().getEmptyView().findViewById(R.id.tv_upload_photo_square).performClick();
		Intent opening = shadowOf(square).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), opening.getComponent().getClassName());
		// MainActivity is asked to show its photo page.
		assertEquals("photo", opening.getStringExtra("page"));
	}

	/** Scrolls the list to the photo with the title, so that its row is laid out. */
	static void show(com.handmark.pulltorefresh.library.PullToRefreshListView list, String title) throws Exception {
		android.widget.ListView view = list.getRefreshableView();
		// Scans every position, checking the type first because header rows are not PhotoRecom
		// items. If the title appears more than once, the last match wins.
		for (int i = 0; i < view.getCount(); i++) {
			if (view.getItemAtPosition(i) instanceof com.prinovik.api.dto.PhotoRecom && title.equals(((com.prinovik.api.dto.PhotoRecom) view.getItemAtPosition(i)).getTitle())) {
				view.setSelection(i);
			}
		}
		// setSelection only requests the scroll, so this waits until find sees the row laid out.
		waitFor(() -> find(list, title) != null);
	}
}
