/*
 * Opens user pages under Robolectric and checks the profile, following, the photo grid, chat and
 * invitations against the server. open marks the viewer as face-checked before logging in and
 * starts chat serving through Accounts.serveChat. It then waits until the page has loaded its
 * userHome. follows reads the first page of the logged-in user's follows from the server. Every
 * test logs out afterwards.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.prinovik.android.dialog.GenericDialog;
import com.prinovik.api.dto.ApiJsonResponseUserList;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.solvomex.network.R;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** User pages: the profile, follow and unfollow, the face-check rule, inviting. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

	/** Logs in a viewer whose face check has passed and opens the target's page. */
	static UserInfoActivity open(User viewer, User target) throws Exception {
		// Set before login so the logged-in copy carries the passed face check;
		// aViewerWithoutAFaceCheckIsSentToIt shows what happens without it.
		viewer.setFaceverify((short) 1);
		Accounts.login(viewer);
		Accounts.serveChat();
		// Only the uid is passed, so the page has to load everything else itself.
		Intent intent = new Intent().putExtra("user", new User(target.getUid()));
		UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity_.class, intent).setup().get();
		Accounts.until(() -> page.userHome != null);
		return page;
	}

	static List<User> follows() throws InterruptedException {
		ApiJsonResponseUserList r = Accounts.await(cb -> new ApiClient().followingList(1, cb));
		return r.getData();
	}

	@After
	public void logout() throws Exception {
		Accounts.logout();
	}

	@Test
	public void showsTheProfileAndFollowsThenUnfollowsAfterConfirming() throws Exception {
		User target = Accounts.register("target");
		UserInfoActivity page = open(Accounts.register("fan"), target);
		assertEquals(target.getNick(), page.nickText.getText().toString());
		page.findViewById(R.id.tv_user_info_detail_fansbtn).performClick();
		Accounts.until(() -> "已关注".equals(page.followText.getText().toString()));
		// The server now lists the target first among the follows.
		assertEquals(target.getUid(), follows().get(0).getUid());

		page.findViewById(R.id.tv_user_info_detail_fansbtn).performClick();
		// Unfollowing asks first, and the generic dialog's second button confirms.
		GenericDialog confirm = (GenericDialog) ShadowDialog.getLatestDialog();
		confirm.findViewById(R.id.dialog_generic_btn_button2).performClick();
		Accounts.until(() -> "关注".equals(page.followText.getText().toString()));
		assertTrue(follows().isEmpty());
	}

	@Test
	public void showsAtMostSixPhotosFromTheDynamics() throws Exception {
		User target = Accounts.login(Accounts.register("poser"));
		// Two dynamics of four photos each give eight, and the grid is expected to show six of
		// them.
		List<String> four = Arrays.asList(Accounts.photo(), Accounts.photo(), Accounts.photo(), Accounts.photo());
		Accounts.await(cb -> new ApiClient().publishDynamic(four, "one", cb));
		Accounts.await(cb -> new ApiClient().publishDynamic(four, "two", cb));
		UserInfoActivity page = open(Accounts.register("viewer"), target);
		assertEquals(6, page.dynamicGrid.getAdapter().getCount());
	}

	@Test
	public void chatOpensAChatUnlessThePageWasOpenedFromOne() throws Exception {
		User peer = Accounts.register("peer");
		UserInfoActivity page = open(Accounts.register("talker"), peer);
		page.chatText.performClick();
		Intent chat = shadowOf(page).getNextStartedActivity();
		assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals(peer.getUid(), ((User) chat.getSerializableExtra("user")).getUid());

		// isChatting marks the page as opened from a chat, so its chat button is expected to
		// finish the page and start no new chat.
		Intent fromChat = new Intent().putExtra("user", new User(peer.getUid())).putExtra("isChatting", true);
		UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity_.class, fromChat).setup().get();
		Accounts.until(() -> again.userHome != null);
		again.chatText.performClick();
		assertTrue(again.isFinishing());
		assertNull(shadowOf(again).getNextStartedActivity());
	}

	@Test
	public void aViewerWithoutAFaceCheckIsSentToIt() throws Exception {
		Accounts.login(Accounts.register("unchecked"));
		Intent intent = new Intent().putExtra("user", new User(Accounts.register("target").getUid()));
		// No face check is set for this viewer, so the page is built directly rather than through
		// open.
		UserInfoActivity page = Robolectric.buildActivity(UserInfoActivity_.class, intent).setup().get();
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("dialog", next.getStringExtra("page"));
		assertTrue(page.isFinishing());
	}

	@Test
	public void invitingWithoutADateOffersToPublishOne() throws Exception {
		UserInfoActivity page = open(Accounts.register("host"), Accounts.register("guest"));
		page.findViewById(R.id.tv_user_info_detail_datetabtn).performClick();
		// Waits for a dialog that has a message view, because the invite check answers
		// asynchronously.
		Accounts.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message_txt) != null);
		// A new host has published no date, so the dialog offers to publish one.
		assertEquals("您尚未发布邀约，立即发布并邀请对方参加?",
				((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message_txt)).getText().toString());
	}
}
