/*
 * Shares from the own page, from the share screen and from a date's share sheet, and each time
 * checks that the share was reported by waiting until the current user's gold rises above zero. A
 * fresh account starts each test, so any gold must come from the share.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.prinovik.activity.view.SharePopup;
import com.prinovik.api.dto.Miyue;
import com.prinovik.application.MyApplication;
import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Sharing from the own page, and the share sheet of a date, through the share service's stand-in: a share done is reported and rewarded. */
@RunWith(RobolectricTestRunner.class)
public class MeShareTest {

	@Test
	public void shareFromTheOwnPageReportsDone() throws Exception {
		Accounts.login(Accounts.register("shr"));
		MeActivity me = Robolectric.buildActivity(MeActivity_.class).setup().get();
		me.findViewById(R.id.relay_me_view_goto_reward).performClick();
		Intent toShare = shadowOf(me).getNextStartedActivity();
		PaopaoShareActivity share = Robolectric.buildActivity(PaopaoShareActivity_.class, toShare).setup().get();
		// The share button is clicked only after resultHandler is set, so the share's outcome has
		// a handler to reach.
		Accounts.until(() -> share.resultHandler != null);
		share.findViewById(R.id.umeng_socialize_shareboard_image_weixin_cycle).performClick();
		Accounts.until(() -> MyApplication.getInstance().getCurrentUser().getGold() > 0); // the share reported, its reward given
	}

	/** Every platform the share service names is rewarded: QQ Zone here. */
	@Test
	public void shareToQzoneIsRewarded() throws Exception {
		Accounts.login(Accounts.register("shq"));
		PaopaoShareActivity share = Robolectric.buildActivity(PaopaoShareActivity_.class).setup().get();
		Accounts.until(() -> share.resultHandler != null);
		share.findViewById(R.id.umeng_socialize_shareboard_image_qq).performClick();
		Accounts.until(() -> MyApplication.getInstance().getCurrentUser().getGold() > 0);
	}

	@Test
	public void shareSheetSharesADateAndCloses() throws Exception {
		Accounts.login(Accounts.register("shs"));
		MeActivity me = Robolectric.buildActivity(MeActivity_.class).setup().get();
		// A minimal date with only id and title, parsed by Gson as the API would deliver it.
		Miyue date = new com.google.gson.Gson().fromJson("{\"id\":7,\"title\":\"看电影\"}", Miyue.class);
		SharePopup sheet = new SharePopup(me, date, me);
		// The sheet is shown at the decor view so that it is open before the click that must close
		// it.
		sheet.showAtLocation(me.getWindow().getDecorView(), 0, 0, 0);
		sheet.getContentView().findViewById(R.id.umeng_socialize_shareboard_image_weixin_cycle).performClick();
		assertFalse(sheet.isShowing());
		Accounts.until(() -> MyApplication.getInstance().getCurrentUser().getGold() > 0);
	}
}
