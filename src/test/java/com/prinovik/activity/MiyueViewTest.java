/*
 * Tests a date's page, which takes a date id in the "mid" extra and loads the date from the
 * server. It then offers comments and a join dialog. The helpers create face-checked users, open
 * the page once its date has loaded, and read a date back from the server. Most tests publish a
 * date as a woman and view it as a man.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinovik.api.dto.ApiJsonResponseMiyue;
import com.prinovik.api.dto.Miyue;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.solvomex.network.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A date's page: its details from the server, comments, and joining it. */
@RunWith(RobolectricTestRunner.class)
public class MiyueViewTest {

	/** A user who has passed the face check, as the date pages ask. */
	static User verified(String nick, int gender) throws Exception {
		User u = Accounts.register(nick, gender, 1990, 0);
		// The flag is set only on the returned object, which callers then log in with.
		u.setFaceverify((short) 1);
		return u;
	}

	static MiyueViewActivity open(User me, long id) throws InterruptedException {
		Accounts.login(me);
		Accounts.serveChat();
		Intent i = new Intent(RuntimeEnvironment.getApplication(), MiyueViewActivity_.class).putExtra("mid", id);
		MiyueViewActivity view = Robolectric.buildActivity(MiyueViewActivity_.class, i).setup().get();
		// The page's date is null until the visit request returns, and the later reads of its
		// fields need it.
		Accounts.until(() -> view.miyue != null);
		return view;
	}

	static Miyue load(long id) throws InterruptedException {
		ApiJsonResponseMiyue r = Accounts.await(cb -> new ApiClient().visitDate(id, cb));
		return r.getData();
	}

	@Test
	public void showsTheDateAndPostsAComment() throws Exception {
		long date = MiyueListTest.publish(verified("her", 0), "tea", 0);
		MiyueViewActivity view = open(verified("me", 1), date);
		assertEquals("tea", ((TextView) view.findViewById(R.id.tv_miyue_title)).getText().toString());
		// The header shows the date's status along with the title text.
		assertEquals("约会详情(报名中)", view.titleText.getText().toString());
		assertEquals(View.VISIBLE, view.actionText.getVisibility()); // an open date offers joining
		// Opens the comment input before typing, as a user does.
		view.findViewById(R.id.bt_miyue_view_comment).performClick();
		shadowOf(view).setCurrentFocus(view.commentInput); // the host tracks no focus of its own
		view.commentInput.setText("see you");
		view.findViewById(R.id.btn_miyue_comment).performClick();
		// The comment list grows only after the post returns. The reload then confirms that the
		// server stored the text.
		Accounts.until(() -> view.commentAdapter.getCount() == 1);
		assertEquals("see you", load(date).getCommentlists().get(0).getContent());
	}

	@Test
	public void joiningSendsTheTypedCredit() throws Exception {
		long date = MiyueListTest.publish(verified("her", 0), "walk", 0);
		User me = verified("me", 1);
		MiyueViewActivity view = open(me, date);
		view.actionText.performClick();
		EditText credit = view.joinDialog.findViewById(R.id.dialog_edittext_enter);
		// Keeps the credit the dialog filled in, so it can be put back after the typo.
		String typed = credit.getText().toString();
		credit.setText("1o"); // a typo is refused with a word, and the dialog stays
		view.joinDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		assertEquals("信用值有误", Accounts.toast());
		credit.setText(typed);
		view.joinDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		// A joinstatus of 1 on the page's date shows the join succeeded. The reload then checks
		// that the server lists me as the joiner.
		Accounts.until(() -> view.miyue.getJoinstatus() == 1);
		assertEquals(me.getUid(), load(date).getJoiner().get(0).getUid());
	}

	@Test
	public void thePlaceOpensTheMap() throws Exception {
		Accounts.login(verified("her", 0));
		Miyue d = new Miyue();
		d.setTitle("park");
		d.setShop("Park");
		d.setSex(2);
		d.setPay(1);
		// Coordinates are strings on the date. The map checks the longitude as the double 116.41,
		// within 0.001.
		d.setLat("39.91");
		d.setLng("116.41");
		// publishDate hands back a reward response, so the call's result is cast to read the new
		// id.
		long date = ((com.prinovik.api.dto.ApiJsonResponseReward) Accounts.await(cb -> new ApiClient().publishDate(d, cb))).getData().getDateid();
		MiyueViewActivity view = open(verified("me", 1), date);
		view.findViewById(R.id.tv_miyue_shop).performClick();
		Intent map = shadowOf(view).getNextStartedActivity();
		assertEquals(BaiduMapLocation_.class.getName(), map.getComponent().getClassName());
		// The longitude travels in the "log" extra.
		assertEquals(116.41, map.getDoubleExtra("log", 0), 0.001);
		BaiduMapLocation shown = Robolectric.buildActivity(BaiduMapLocation_.class, map).setup().get();
		assertEquals("Park", shown.locationString);
	}

	/** A user who has not passed the face check is sent to it on the main tabs, not shown the date. */
	@Test
	public void anUncheckedFaceIsSentToTheFaceCheck() throws Exception {
		Accounts.login(Accounts.register("me"));
		// The id is arbitrary, because the test looks only at the page finishing and at the intent
		// it starts.
		Intent i = new Intent(RuntimeEnvironment.getApplication(), MiyueViewActivity_.class).putExtra("mid", 1L);
		MiyueViewActivity view = Robolectric.buildActivity(MiyueViewActivity_.class, i).setup().get();
		assertTrue(view.isFinishing());
		Intent next = shadowOf(view).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The main tabs are told to open the face check through the "page" extra.
		assertEquals("dialog", next.getStringExtra("page"));
	}

	/** A date for women only is not offered to a man: he is told so and no join dialog opens. */
	@Test
	public void aManCannotJoinADateForWomenOnly() throws Exception {
		Accounts.login(verified("her", 0));
		Miyue d = new Miyue();
		d.setTitle("spa");
		d.setDateStr("2099-01-01 12:00");
		// Sex 0 is the value this test uses for a women-only date. The viewer below is a man,
		// gender 1.
		d.setSex(0);
		d.setPay(1);
		long date = ((com.prinovik.api.dto.ApiJsonResponseReward) Accounts.await(cb -> new ApiClient().publishDate(d, cb))).getData().getDateid();
		MiyueViewActivity view = open(verified("me", 1), date);
		view.actionText.performClick();
		assertEquals("本约会仅约女性", Accounts.toast());
		// No dialog is created at all when the sex check fails.
		assertEquals(null, view.joinDialog);
	}

	/** Joining a date that asks more credit than the user has is refused by the server; the page says so and stays unjoined. */
	@Test
	public void joiningWithoutEnoughCreditIsRefused() throws Exception {
		Accounts.login(verified("her", 0));
		Miyue d = new Miyue();
		d.setTitle("opera");
		d.setDateStr("2099-01-01 12:00");
		d.setSex(2);
		d.setPay(1);
		// The date asks 10 gold to join, and the dialog opens with that amount filled in.
		d.setJoingold(10);
		long date = ((com.prinovik.api.dto.ApiJsonResponseReward) Accounts.await(cb -> new ApiClient().publishDate(d, cb))).getData().getDateid();
		MiyueViewActivity view = open(verified("me", 1), date);
		view.actionText.performClick();
		assertEquals("10", view.joinDialog.getInputText());
		view.joinDialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		// The refusal comes from the server, so the test waits for the toast and does not read it
		// at once.
		Accounts.until(() -> "金币不足".equals(Accounts.toast()));
		assertEquals(0, view.miyue.getJoinstatus());
		// Neither the page nor the server records a join after the refusal.
		assertEquals(0, load(date).getJoins());
	}
}
