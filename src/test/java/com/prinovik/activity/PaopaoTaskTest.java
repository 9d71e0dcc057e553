/*
 * Exercises the gold-earning task screens against the server. Each test registers a fresh account,
 * opens a task screen through PaopaoTestSupport.open, and checks what the screen shows, starts or
 * pays. Rewards are read from the app's current user and, where the server must agree, also from
 * homeInfo or homeTask. The sound test first stores the server configuration the way the main
 * screen keeps it and marks external storage as mounted. It then drives a real recording with
 * touch events, timed by the wall clock.
 */
package com.prinovik.activity;

import static com.prinovik.activity.PaopaoTestSupport.call;
import static com.prinovik.activity.PaopaoTestSupport.click;
import static com.prinovik.activity.PaopaoTestSupport.login;
import static com.prinovik.activity.PaopaoTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.ApiJsonResponseConfig;
import com.prinovik.api.dto.ApiJsonResponseHomeTask;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.solvomex.network.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

/** Tasks that earn gold: the task list with the server's rewards, and the daily sign-in on the share screen. */
@RunWith(RobolectricTestRunner.class)
public class PaopaoTaskTest {

	/** A task already done (the photo sent at registration) is hidden; an open one shows its reward and opens. */
	@Test
	public void taskListShowsOpenTasksWithTheirRewards() throws Exception {
		login(1);
		PaopaoTaskActivity tasks = open(PaopaoTaskActivity_.class);
		assertEquals(View.GONE, tasks.photoLayout.getVisibility());
		// The reward text is checked with its leading plus sign.
		assertEquals("+10", tasks.soundGoldText.getText().toString());
		click(tasks, R.id.rl_paopao_task_sound);
		// Compared against the plain class name, not a generated subclass.
		assertEquals(PaopaoTaskSoundActivity.class.getName(), shadowOf(tasks).getNextStartedActivity().getComponent().getClassName());
	}

	/** Signing in rewards the day's gold once; a second sign-in on the same day adds nothing. */
	@Test
	public void signInRewardsOncePerDay() throws Exception {
		login(0);
		PaopaoShareActivity share = open(PaopaoShareActivity_.class);
		click(share, R.id.imb_paopao_share_qiandao_today);
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// The first sign-in of a fresh account adds 5 gold to the app's current user and sets the
		// streak to 1 day.
		assertEquals(5, (long) app.getCurrentUser().getGold());
		assertEquals("已连续签到1天", share.qiandaoDayText.getText().toString());
		// A second tap on the same day must leave the gold at 5.
		click(share, R.id.imb_paopao_share_qiandao_today);
		assertEquals(5, (long) app.getCurrentUser().getGold());
	}

	/** A share to the friends' circle is rewarded once a day. */
	@Test
	public void shareIsRewardedOncePerDay() throws Exception {
		login(1);
		PaopaoShareActivity share = open(PaopaoShareActivity_.class);
		click(share, R.id.umeng_socialize_shareboard_image_weixin_cycle);
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// The first share adds 5 gold to a fresh account.
		assertEquals(5, (long) app.getCurrentUser().getGold());
		click(share, R.id.umeng_socialize_shareboard_image_weixin_cycle);
		// The server balance is checked as well, so the second share was not credited on the
		// server either.
		ApiJsonResponse<User> me = call(c -> new ApiClient().homeInfo(c));
		assertEquals(5, (long) me.getData().getGold());
		assertEquals(5, (long) app.getCurrentUser().getGold());
	}

	/** Today's task counts down the server's online time and shows its reward. */
	@Test
	public void todayTaskCountsDownTheOnlineTime() throws Exception {
		login(1);
		PaopaoTaskTodayActivity today = open(PaopaoTaskTodayActivity_.class);
		// Only the minutes are fixed; the seconds depend on how long setup took, so the pattern
		// accepts any digits.
		assertTrue(today.onlineText1.getText().toString().matches("再在线29分\\d+秒，可得5积分5金币"));
		// The month prefix changes, so only the ending, with no earnings for a fresh account, is
		// checked.
		assertTrue(today.onlineText2.getText().toString().endsWith("月共得0积分0金币"));
	}

	/** The photo task leads to the user's own photos in the main tabs. */
	@Test
	public void photoTaskOpensMyPhotos() throws Exception {
		login(0);
		PaopaoTaskPhotoActivity photo = open(PaopaoTaskPhotoActivity_.class);
		click(photo, R.id.btn_paopao_task_photo_next);
		Intent next = shadowOf(photo).getNextStartedActivity();
		// The photo task hands off to MainActivity with extras naming the tab and page to show.
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("me", next.getStringExtra("tab"));
		assertEquals("photo", next.getStringExtra("page"));
	}

	/** A voice signature of about 7 seconds, recorded by holding the button, is sent; its reward is paid and the task leaves the list. */
	@Test
	public void soundTaskRecordsAndSendsTheVoice() throws Exception {
		login(1);
		ApiJsonResponseConfig config = call(c -> new ApiClient().homeConfig(c)); // as the main screen keeps it
		// commit writes synchronously, so the screen created next can read the configuration under
		// USER_CONFIG.
		RuntimeEnvironment.getApplication().getSharedPreferences("userInfo", 0).edit().putString("USER_CONFIG", new Gson().toJson(config.getData())).commit();
		// Marks external storage as mounted before the recording screen opens.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		PaopaoTaskSoundActivity sound = open(PaopaoTaskSoundActivity.class);
		int[] at = new int[2];
		sound.recordAText.getLocationInWindow(at);
		// Aims at the centre of the record button in window coordinates, because the activity's
		// dispatchTouchEvent hit-tests from the window's root.
		float x = at[0] + sound.recordAText.getWidth() / 2f, y = at[1] + sound.recordAText.getHeight() / 2f;
		sound.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 0; i < 7; i++) { // the recording times itself by the wall clock
			// Each round spends one real second and one second of looper time, so the recorder and
			// its on-screen timer both see about 7 seconds.
			Thread.sleep(1000);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		sound.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
		// The displayed length may be 6 to 9 seconds, followed by a double-quote mark, to allow
		// for timing drift.
		assertTrue(sound.timeText.getText().toString().matches("[6-9]\""));
		click(sound, R.id.tv_paopao_task_sound_publishbtn);
		assertEquals(Activity.RESULT_OK, shadowOf(sound).getResultCode());
		ApiJsonResponseHomeTask tasks = call(c -> new ApiClient().homeTask(c));
		// Once the voice is sent, the server no longer offers the sound task.
		assertNull(tasks.getData().getSound());
		ApiJsonResponse<User> me = call(c -> new ApiClient().homeInfo(c));
		// The +10 reward shown on the task list has been credited on the server.
		assertEquals(10, (long) me.getData().getGold());
	}
}
