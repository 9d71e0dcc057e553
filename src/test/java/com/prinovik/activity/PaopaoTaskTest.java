package com.prinovik.activity;

import static com.prinovik.activity.PaopaoTestSupport.click;
import static com.prinovik.activity.PaopaoTestSupport.login;
import static com.prinovik.activity.PaopaoTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.prinovik.application.MyApplication;
import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Tasks that earn gold: the task list with the server's rewards, and the daily sign-in on the share screen. */
@RunWith(RobolectricTestRunner.class)
public class PaopaoTaskTest {

	/** A task already done (the photo sent at registration) is hidden; an open one shows its reward and opens. */
	@Test
	public void taskListShowsOpenTasksWithTheirRewards() throws Exception {
		login(1);
		PaopaoTaskActivity tasks = open(PaopaoTaskActivity_.class);
		assertEquals(View.GONE, tasks.photoLayout.getVisibility());
		assertEquals("+10", tasks.soundGoldText.getText().toString());
		click(tasks, R.id.rl_paopao_task_sound);
		assertEquals(PaopaoTaskSoundActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
	}

	/** Signing in rewards the day's gold once; a second sign-in on the same day adds nothing. */
	@Test
	public void signInRewardsOncePerDay() throws Exception {
		login(0);
		PaopaoShareActivity share = open(PaopaoShareActivity_.class);
		click(share, R.id.imb_paopao_share_qiandao_today);
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		assertEquals(5, (long) app.getCurrentUser().getGold());
		assertEquals("已连续签到1天", share.qiandaoDayText.getText().toString());
		click(share, R.id.imb_paopao_share_qiandao_today);
		assertEquals(5, (long) app.getCurrentUser().getGold());
	}

	/** Today's task counts down the server's online time and shows its reward. */
	@Test
	public void todayTaskCountsDownTheOnlineTime() throws Exception {
		login(1);
		PaopaoTaskTodayActivity today = open(PaopaoTaskTodayActivity_.class);
		assertTrue(today.onlineText1.getText().toString().matches("再在线29分\\d+秒，可得5积分5金币"));
		assertTrue(today.onlineText2.getText().toString().endsWith("月共得0积分0金币"));
	}

	/** The photo task leads to the user's own photos in the main tabs. */
	@Test
	public void photoTaskOpensMyPhotos() throws Exception {
		login(0);
		PaopaoTaskPhotoActivity photo = open(PaopaoTaskPhotoActivity_.class);
		click(photo, R.id.btn_paopao_task_photo_next);
		Intent next = shadowOf(photo).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("me", next.getStringExtra("tab"));
		assertEquals("photo", next.getStringExtra("page"));
	}
}
