/*
 * Walks through publishing a date with step one's widgets: type, time, place and text. It then
 * moves through step two to the success page and reloads the date from the server to check what
 * was stored. fill leaves step one filled but not submitted, so each test decides how to go on. It
 * also clears the started-activity queue, so the next started intent a test reads is the one its
 * own click caused.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.dto.dianping.Business;
import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Publishing a date in two steps: what, when and where, then the reward; then the success page. */
@RunWith(RobolectricTestRunner.class)
public class MiyuePublishTest {

	/** Fills step one as a user does: a type, the time the picker offers, a place from the business search, a title and a text. */
	static MiyuePublish1Activity fill(String title) throws Exception {
		MiyuePublish1Activity p1 = Robolectric.buildActivity(MiyuePublish1Activity_.class).setup().get();
		p1.diningRadio.performClick();
		p1.timeText.performClick();
		// Confirms the time dialog with its second button, accepting the time already offered.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_generic_btn_button2).performClick();
		p1.locationText.performClick();
		Intent search = shadowOf(p1).getNextStartedActivityForResult().intent;
		shadowOf(p1).getNextStartedActivity();
		// Gson's default reader is lenient, so the unquoted names and single quotes parse into a
		// Business.
		Business shop = new Gson().fromJson("{name:'Cafe',city:'北京',regions:['东城区'],latitude:39.9,longitude:116.4}", Business.class);
		shadowOf(p1).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("shopInfo", shop));
		p1.titleEdit.setText(title);
		p1.descEdit.setText("a quiet place");
		return p1;
	}

	@Test
	public void publishesTheDateInTwoStepsAndShowsTheSuccessPage() throws Exception {
		Accounts.login(MiyueViewTest.verified("pub", 1));
		MiyuePublish1Activity p1 = fill("lunch");
		p1.rightButton.performClick();
		Intent next = shadowOf(p1).getNextStartedActivity();
		assertEquals(MiyuePublish2Activity_.class.getName(), next.getComponent().getClassName());
		MiyuePublish2Activity p2 = Robolectric.buildActivity(MiyuePublish2Activity_.class, next).setup().get();
		p2.rightButton.performClick();
		// Step two finishes only after the publish request returns, so the success intent is
		// looked for after that.
		Accounts.until(() -> p2.isFinishing());
		Intent success = shadowOf(p2).getNextStartedActivity();
		assertEquals(MiyuePublishSuccess_.class.getName(), success.getComponent().getClassName());
		// The success page gets the new date's id in the "dateid" extra, which is how the stored
		// date is found.
		Miyue date = MiyueViewTest.load(success.getLongExtra("dateid", 0));
		assertEquals("lunch", date.getTitle());
		// The stored place is the first region and the business name, joined by a space.
		assertEquals("东城区 Cafe", date.getShop());
		// Only checks that the success page builds from that intent without throwing.
		Robolectric.buildActivity(MiyuePublishSuccess_.class, success).setup();
	}

	@Test
	public void stepOneAsksForATitleBeforeGoingOn() throws Exception {
		Accounts.login(MiyueViewTest.verified("pub", 1));
		MiyuePublish1Activity p1 = fill("");
		p1.rightButton.performClick();
		// With an empty title, step one starts nothing and shows only the prompt checked next.
		assertNull(shadowOf(p1).getNextStartedActivity());
		assertEquals("请输入约会主题", Accounts.toast());
	}
}
