/*
 * Checks the user's own people lists against the server. Each test registers accounts through
 * Accounts and has them act on each other with ApiClient requests while logged in as the actor. It
 * then logs in as the owner and opens the list activity. Adapters are filled asynchronously, so
 * every check first waits with Accounts.until for the adapter or the expected count. shows scans a
 * friend adapter for a uid.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.prinovik.android.adapter.FriendListAdapter;
import com.prinovik.android.friendsync.FriendLoader;
import com.prinovik.api.dto.ApiJsonResponseUserList;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.solvomex.network.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The user's own lists: visitors, praise, blacklist, friends / follows / fans. */
@RunWith(RobolectricTestRunner.class)
public class PeopleListsTest {

	@After
	public void logout() throws Exception {
		// Runs after every test, even a failing one, so no session carries over to the next.
		Accounts.logout();
	}

	@Test
	public void visitorsListWhoOpenedMyPage() throws Exception {
		User me = Accounts.register("host");
		User guest = Accounts.register("guest");
		// Opening my page as the guest is what records the visit.
		UserInfoActivityTest.open(guest, me);
		Accounts.login(me);
		// showTitleType 1 selects the recent-visitors title that is checked below.
		MeVisitorPullActivity list = Robolectric.buildActivity(MeVisitorPullActivity_.class, new Intent().putExtra("showTitleType", 1)).setup().get();
		Accounts.until(() -> list.adapter != null);
		assertEquals("最近访客", list.title.getText().toString());
		assertEquals(guest.getNick(), list.adapter.getVisitor(0).getNick());
		// the list's first row is its pull header: row 1 is the first visitor
		list.listView.getRefreshableView().performItemClick(null, 1, 0);
		Intent chat = shadowOf(list).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		// The chat is opened with the visitor, matched by uid.
		assertEquals(guest.getUid(), ((User) chat.getSerializableExtra("user")).getUid());
	}

	@Test
	public void praiseListsWhoPraisedMe() throws Exception {
		User me = Accounts.register("liked");
		// Accounts.login returns the user it logged in, so the praiser is kept as fan and is
		// current when the praise is sent.
		User fan = Accounts.login(Accounts.register("praiser"));
		Accounts.await(cb -> new ApiClient().praise(me.getUid(), 1, cb));
		Accounts.login(me);
		MePraiseActivity list = Robolectric.buildActivity(MePraiseActivity_.class).setup().get();
		Accounts.until(() -> list.adapter != null);
		assertEquals(fan.getNick(), list.adapter.getUser(0).getNick());
	}

	@Test
	public void blacklistShowsTheBlockedAndUnblocks() throws Exception {
		User pest = Accounts.register("pest");
		Accounts.login(Accounts.register("blocker"));
		Accounts.await(cb -> new ApiClient().blackPush(pest.getUid(), cb));
		MeBlackActivity list = Robolectric.buildActivity(MeBlackActivity_.class).setup().get();
		Accounts.until(() -> list.adapter != null);
		assertEquals(pest.getNick(), list.adapter.getUser(0).getNick());
		// The row is built straight from the adapter so its unblock button can be clicked even if
		// the list has not laid it out.
		View row = list.adapter.getView(0, null, list.listView.getRefreshableView());
		row.findViewById(R.id.btn_me_black_list_unblack).performClick();
		Accounts.until(() -> list.adapter.getCount() == 0);
		// Reading the first page of the blacklist from the server shows the unblock reached the
		// server and was not only removed from the adapter.
		ApiJsonResponseUserList left = Accounts.await(cb -> new ApiClient().blackList(1, cb));
		assertTrue(left.getData().isEmpty());
	}

	@Test
	public void friendTabsShowTheSyncedFriendsAndFans() throws Exception {
		User me = Accounts.register("popular");
		User friend = Accounts.login(Accounts.register("friend"));
		Accounts.await(cb -> new ApiClient().follow(me.getUid(), 1, cb));
		Accounts.login(Accounts.register("fan"));
		Accounts.await(cb -> new ApiClient().follow(me.getUid(), 1, cb));
		Accounts.login(me);
		Accounts.await(cb -> new ApiClient().follow(friend.getUid(), 1, cb));
		MyApplication app = MyApplication.getInstance();
		// FriendLoader syncs the relations into the secondary store; the wait ends only when both
		// expected counts have arrived.
		new FriendLoader(app).start();
		Accounts.until(() -> app.getSecondaryDao().listFans().size() == 2 && app.getSecondaryDao().listFriends().size() == 1);

		// Opened with currPage 2, and the fans adapter is awaited first; the friend tab is clicked
		// afterwards.
		FriendActivity tabs = Robolectric.buildActivity(FriendActivity_.class, new Intent().putExtra("currPage", 2)).setup().get();
		Accounts.until(() -> tabs.fansAdapter != null);
		assertEquals(2, tabs.fansAdapter.getCount());
		tabs.friendTab.performClick();
		Accounts.until(() -> tabs.friendAdapter != null);
		assertEquals(friend.getNick(), tabs.friendAdapter.getUser(0).getNick());
	}

	@Test
	public void findingAUserByNumberOpensTheirPage() throws Exception {
		User other = Accounts.register("findme");
		Accounts.login(Accounts.register("finder"));
		FriendActivity tabs = Robolectric.buildActivity(FriendActivity_.class).setup().get();
		tabs.findButton.performClick();
		FriendQueryActivity find = Robolectric.buildActivity(FriendQueryActivity_.class, shadowOf(tabs).getNextStartedActivity()).setup().get();
		find.queryInput.setText("12ab5"); // a typo is refused with a word
		find.rightButton.performClick();
		assertEquals("蜜约号在5-11位之间", Accounts.toast());
		find.queryInput.setText("1234");
		find.rightButton.performClick();
		// A 4-digit number gets the same length toast as the non-numeric entry.
		assertEquals("蜜约号在5-11位之间", Accounts.toast());
		// An 11-digit number passes the length check but matches no account, so the message comes
		// from the server's answer.
		find.queryInput.setText("99999999999");
		find.rightButton.performClick();
		Accounts.until(() -> find.messageView.getText().length() > 0);
		assertEquals("用户不存在", find.messageView.getText().toString());
		find.queryInput.setText(other.getUid().toString());
		find.rightButton.performClick();
		// peekNextStartedActivity waits without consuming the intent, which getNextStartedActivity
		// then takes.
		Accounts.until(() -> shadowOf(find).peekNextStartedActivity() != null);
		Intent page = shadowOf(find).getNextStartedActivity();
		assertEquals(UserInfoActivity_.class.getName(), page.getComponent().getClassName());
		assertEquals(other.getUid(), ((User) page.getSerializableExtra("user")).getUid());
	}

	/** A follow made on a user page while the lists are behind it shows when they come back. */
	@Test
	public void aFollowMadeElsewhereShowsWhenTheFollowTabReturns() throws Exception {
		User star = Accounts.register("star");
		User me = Accounts.login(Accounts.register("follower"));
		ActivityController<FriendActivity_> controller = Robolectric.buildActivity(FriendActivity_.class, new Intent().putExtra("currPage", 1)).setup();
		FriendActivity tabs = controller.get();
		Accounts.until(() -> tabs.followAdapter != null);
		// The star is absent before the follow, so a later match shows that resuming refreshed the
		// tab.
		assertFalse(shows(tabs.followAdapter, star));
		// Pausing puts the tabs behind the user page, as a back stack would.
		controller.pause();
		UserInfoActivity page = UserInfoActivityTest.open(me, star);
		page.findViewById(R.id.tv_user_info_detail_fansbtn).performClick();
		Accounts.until(() -> "已关注".equals(page.followText.getText().toString()));
		controller.resume();
		Accounts.until(() -> shows(tabs.followAdapter, star));
	}

	/**
	 * Compares by uid, because the adapter's users are separate objects from the registered ones;
	 * an empty adapter gives false.
	 */
	static boolean shows(FriendListAdapter list, User user) {
		for (int i = 0; i < list.getCount(); i++) {
			if (list.getUser(i).getUid().equals(user.getUid())) {
				return true;
			}
		}
		return false;
	}
}
