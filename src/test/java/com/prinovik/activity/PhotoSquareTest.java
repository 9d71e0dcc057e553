package com.prinovik.activity;

import static com.prinovik.activity.DynamicJobsTest.answer;
import static com.prinovik.activity.DynamicJobsTest.find;
import static com.prinovik.activity.DynamicJobsTest.logIn;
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

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The photo square: others' photos to like, my own photos and who liked them. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSquareTest {

	@Test
	public void likeAndVisitAPhotoAndSeeWhoLikedMine() throws Exception {
		User owner = signUp("蜜照主人");
		String title = "蜜照" + System.nanoTime();
		AtomicReference<Object> uploaded = new AtomicReference<>();
		new ApiClient().uploadPhoto(photo(), title, answer(uploaded));
		waitFor(() -> uploaded.get() != null);

		signUp("点赞的人");
		PhotoSquareActivity_ square = Robolectric.buildActivity(PhotoSquareActivity_.class).setup().get();
		waitFor(() -> square.allAdapter != null);
		show(square.allList, title);
		TextView likes = (TextView) row(square.allList, title).findViewById(R.id.tv_photo_square_like);
		likes.performClick();
		waitFor(() -> "1".equals(likes.getText().toString()));
		for (int i = 0; i < 2; i++) {
			row(square.allList, title).findViewById(R.id.iv_photo_square_photo).performClick();
			assertEquals(UserInfoActivity_.class.getName(), shadowOf(square).getNextStartedActivity().getComponent().getClassName());
		}

		logIn(owner);
		PhotoSquareActivity_ mine = Robolectric.buildActivity(PhotoSquareActivity_.class).setup().get();
		mine.findViewById(R.id.rb_mizhao_my).performClick();
		waitFor(() -> mine.myAdapter != null);
		show(mine.myList, title);
		assertEquals("1", ((TextView) row(mine.myList, title).findViewById(R.id.tv_photo_square_saw)).getText().toString());
		row(mine.myList, title).findViewById(R.id.imgb_photo_recom_me_visitor).performClick();
		Intent opening = shadowOf(mine).getNextStartedActivity();
		PhotoRecomLikerActivity_ likers = Robolectric.buildActivity(PhotoRecomLikerActivity_.class, opening).setup().get();
		waitFor(() -> text(likers).contains("点赞的人"));
	}

	/** Scrolls the list to the photo with the title, so that its row is laid out. */
	static void show(com.handmark.pulltorefresh.library.PullToRefreshListView list, String title) throws Exception {
		android.widget.ListView view = list.getRefreshableView();
		for (int i = 0; i < view.getCount(); i++) {
			if (view.getItemAtPosition(i) instanceof com.prinovik.api.dto.PhotoRecom && title.equals(((com.prinovik.api.dto.PhotoRecom) view.getItemAtPosition(i)).getTitle())) {
				view.setSelection(i);
			}
		}
		waitFor(() -> find(list, title) != null);
	}
}
