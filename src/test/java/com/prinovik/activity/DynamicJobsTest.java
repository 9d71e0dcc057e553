/*
 * Walks the feed screens through posting, viewing, liking, commenting, deleting, paging and
 * notices against the server, with each test signing up fresh users through Accounts.
 * DynamicActivity_ holds three fragments in a pager: index 0 holds posts of followed users, 1
 * nearby posts, and 2 the current user's own. Results come back asynchronously, so each check
 * waits with waitFor() or runs idle(), which mixes main-looper time with real sleeps. row(),
 * find() and idOf() locate a post by its text in the view tree and climb to its ListView row and
 * item. publish() posts straight through ApiClient when a test only needs a post to exist.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.solvomex.network.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The feed ("dynamic") jobs through their screens, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DynamicJobsTest {

	@Test
	public void publishedPostShowsInMyTab() throws Exception {
		signUp("发布者");
		Activity publish = Robolectric.buildActivity(DynamicPublishActivity_.class).setup().get();
		((TextView) publish.findViewById(R.id.et_dynamic_publish_content)).setText("今天天气不错");
		// The add button starts a picker for a result. That picker's intent is answered below with
		// a local photo path in the "data" extra.
		publish.findViewById(R.id.gv_dynamic_publish_photo_add).performClick();
		Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
		shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
		publish.findViewById(R.id.titile_bt_right).performClick();
		// The screen closes only once the server has accepted the post.
		waitFor(publish::isFinishing);
		assertEquals("发布成功", toast());

		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		feed.viewPager.setCurrentItem(2);
		View mine = feed.fragments.get(2).getView();
		waitFor(() -> text(mine).contains("今天天气不错"));

		// Tapping the single-photo image opens the picture pager with that one photo.
		row(mine, "今天天气不错").findViewById(R.id.iv_dynamic_item_onepic_update).performClick();
		Intent showing = shadowOf(feed).getNextStartedActivity();
		DynamicPictureActivity_ pictures = Robolectric.buildActivity(DynamicPictureActivity_.class, showing).setup().get();
		assertEquals(1, pictures.pager.getAdapter().getCount());
	}

	/** Another user's post in the near tab: how far, a like that counts once, a comment that comes back into its row. */
	@Test
	public void likeAndCommentAPostNearby() throws Exception {
		signUp("作者");
		// The author's home is refreshed at longitude 116.4, latitude 39.9, which gives the post
		// its position.
		Accounts.await(cb -> new ApiClient().refreshHome("北京", 116.4, 39.9, cb));
		String content = "附近的动态" + System.nanoTime();
		publish(content);
		signUp("读者");
		// The reader is one degree of latitude north, at 39.9 + 1.0 = 40.9. One degree of latitude
		// is about 111.2 km, which is the distance the row must show.
		Accounts.await(cb -> new ApiClient().refreshHome("北京", 116.4, 40.9, cb));
		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		feed.viewPager.setCurrentItem(1);
		View near = feed.fragments.get(1).getView();
		waitFor(() -> text(near).contains(content));

		assertEquals("111.2km", ((TextView) row(near, content).findViewById(R.id.tv_dynamic_item_location)).getText().toString());
		TextView like = (TextView) row(near, content).findViewById(R.id.imb_good_dynamic_item_update);
		like.performClick();
		waitFor(() -> "1".equals(like.getText().toString()));
		// A second tap on the same row must leave the count at 1.
		like.performClick();
		idle();
		assertEquals("1", like.getText().toString());

		row(near, content).findViewById(R.id.imb_rate_dynamic_item_update).performClick();
		Intent commenting = shadowOf(feed).getNextStartedActivityForResult().intent;
		DynamicCommentActivity_ comment = Robolectric.buildActivity(DynamicCommentActivity_.class, commenting).setup().get();
		TextView edit = (TextView) comment.findViewById(R.id.et_miyue_dialog_comment);
		shadowOf(comment).setCurrentFocus(edit);
		edit.setText("  真好看  ");
		comment.findViewById(R.id.titile_bt_right).performClick();
		waitFor(comment::isFinishing);
		// The comment screen's result is handed back to the feed by hand, because the two
		// activities were built separately. The row then shows the new comment.
		shadowOf(feed).receiveResult(commenting, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
		idle();
		assertTrue(text(row(near, content)).contains("真好看"));
	}

	/** A user's own page of posts, and the posts of those one follows in the first tab. */
	@Test
	public void postsOfAUserAndOfThoseFollowed() throws Exception {
		User author = signUp("作者");
		String content = "关注的动态" + System.nanoTime();
		publish(content);
		signUp("粉丝");
		Accounts.await(cb -> new ApiClient().follow(author.getUid(), 1, cb));

		// The viewed user's uid goes as a string extra, and "ta" supplies the word checked in the
		// page's title.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicViewActivity_.class)
				.putExtra("ta", "他").putExtra("uid", String.valueOf(author.getUid()));
		Activity view = Robolectric.buildActivity(DynamicViewActivity_.class, intent).setup().get();
		waitFor(() -> text(view).contains(content));
		assertTrue(text(view).contains("他的动态"));

		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		// The follower's first tab lists followed users' posts, so the author's post appears
		// there.
		waitFor(() -> text(feed.fragments.get(0).getView()).contains(content));
	}

	/** My tab lists who liked my post; deleting it asks first (back keeps it), then removes it here and on the server. */
	@Test
	public void likersAndDeletingMyPost() throws Exception {
		User author = signUp("作者");
		String content = "要删除的动态" + System.nanoTime();
		publish(content);
		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		feed.viewPager.setCurrentItem(2);
		View mine = feed.fragments.get(2).getView();
		waitFor(() -> text(mine).contains(content));
		// With no likes yet, the likers strip is hidden.
		assertEquals(View.GONE, row(mine, content).findViewById(R.id.relay_dynamic_item_update_for_horizongtal).getVisibility());

		User liker = signUp("赞的人");
		// The like is made as the second user through the API. The author is then logged back in,
		// and showMePage() reloads the own-posts tab.
		Accounts.await(cb -> new ApiClient().likeDynamic(idOf(mine, content), cb));
		Accounts.login(author);
		feed.showMePage();
		waitFor(() -> row(mine, content).findViewById(R.id.relay_dynamic_item_update_for_horizongtal).getVisibility() == View.VISIBLE);
		android.widget.AdapterView<?> likers = (android.widget.AdapterView<?>) row(mine, content).findViewById(R.id.horlistview_dynamic_item_update);
		assertEquals(liker.getNick(), ((User) likers.getItemAtPosition(0)).getNick());
		row(mine, content).findViewById(R.id.imgb_dynamic_item_update_for_horizongtal).performClick();
		Activity likerList = Robolectric.buildActivity(MeVisitorPullActivity_.class, shadowOf(feed).getNextStartedActivity()).setup().get();
		waitFor(() -> text(likerList).contains(liker.getNick()));
		assertTrue(text(likerList).contains("动态被赞"));

		// button1 dismisses the delete dialog and keeps the post; button2 confirms the delete. The
		// post is asserted present before each tap.
		for (int button : new int[] {R.id.dialog_generic_btn_button1, R.id.dialog_generic_btn_button2}) {
			assertNotNull(find(mine, content));
			row(mine, content).findViewById(R.id.imb_delete_dynamic_item_update).performClick();
			org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(button).performClick();
			idle();
		}
		// Once the post has left the list, a reload checks that the server no longer returns it.
		waitFor(() -> find(mine, content) == null);
		feed.showMePage();
		idle();
		assertTrue(find(mine, content) == null);
	}

	/** Publishing needs both words and a photo (one that exists); neither is sent without the other. */
	@Test
	public void publishingNeedsTextAndAPhoto() throws Exception {
		signUp("发布者");
		Activity publish = Robolectric.buildActivity(DynamicPublishActivity_.class).setup().get();
		publish.findViewById(R.id.titile_bt_right).performClick();
		assertEquals("说点什么呗~~", toast());
		((TextView) publish.findViewById(R.id.et_dynamic_publish_content)).setText("只有文字");
		publish.findViewById(R.id.titile_bt_right).performClick();
		assertEquals("传张照片呗~~", toast());
		publish.findViewById(R.id.gv_dynamic_publish_photo_add).performClick();
		Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
		// A path to no file is refused with a toast and not added, so the next publish still has
		// no photo.
		shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", "/nowhere/gone.jpg"));
		assertEquals("找不到文件或文件已损坏", toast());
		publish.findViewById(R.id.titile_bt_right).performClick();
		assertEquals("传张照片呗~~", toast());
		assertTrue(!publish.isFinishing());
	}

	/**
	 * The server's notices over chat: a comment on my post counts in my feed's badge, whose list shows
	 * it and clears the count; a post of one I follow counts in my 关注 tab.
	 */
	@Test
	public void noticesOfNewCommentsAndPostsReachTheFeed() throws Exception {
		User author = signUp("作者");
		String content = "有新评论的动态" + System.nanoTime();
		// The post's id is kept so that the reader can comment on it directly.
		long did = publish(content);
		User reader = signUp("评论者");
		Accounts.await(cb -> new ApiClient().commentDynamic(did, author.getUid(), "第一条评论", cb));
		Accounts.await(cb -> new ApiClient().follow(author.getUid(), 0, cb));
		Accounts.login(author);
		// This new post is by a user the reader now follows, so it is a notice for the reader.
		publish("关注的人的新动态");

		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		com.prinovik.service.PaopaoService.LocalBinder chat = Accounts.serveChat(); // online: the notices kept for me arrive
		TextView badge = (TextView) feed.findViewById(R.id.tv_dynamic_comm_new);
		// Waits until the badge shows one new comment and is visible; the notices arrive only once
		// the chat service is online.
		waitFor(() -> "1条新评论".equals(badge.getText().toString()) && badge.isShown());
		badge.performClick();
		Intent opening = shadowOf(feed).getNextStartedActivityForResult().intent;
		Activity list = Robolectric.buildActivity(DynamicNewCommentActivity_.class, opening).setup().get();
		waitFor(() -> text(list).contains("第一条评论"));
		assertTrue(text(list).contains(content));
		list.findViewById(R.id.titile_bt_left).performClick();
		// Back closes the list, and its result handed to the feed hides the badge.
		shadowOf(feed).receiveResult(opening, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertEquals(View.GONE, badge.getVisibility());

		Accounts.login(reader);
		DynamicActivity_ readersFeed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		chat.reconnect(); // the chat logs in as the reader
		waitFor(() -> text(readersFeed).contains("关注(1)"));
	}

	/** After a login the feed offers recommended users once; confirming follows those ticked. */
	@Test
	public void followRecommendedUsersOnce() throws Exception {
		User me = signUp("新用户");
		Accounts.serveChat();
		// Setting show_dynamic_user to 1 in this user's login-count preferences makes the feed
		// offer recommended users for a result.
		RuntimeEnvironment.getApplication().getSharedPreferences("userloginsum" + me.getUid(), 0).edit().putInt("show_dynamic_user", 1).commit();
		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		Intent offering = shadowOf(feed).getNextStartedActivityForResult().intent;
		assertEquals(DynamicUserCommActivity_.class.getName(), offering.getComponent().getClassName());
		// A second feed offers nothing, so the offer is made once.
		assertEquals(null, shadowOf(Robolectric.buildActivity(DynamicActivity_.class).setup().get()).getNextStartedActivityForResult());

		DynamicUserCommActivity_ offer = Robolectric.buildActivity(DynamicUserCommActivity_.class, offering).setup().get();
		waitFor(() -> offer.adapter != null);
		java.util.List<User> shown = offer.adapter.getUsers();
		// Status 0 unticks every user but the first, so confirming follows only the first.
		for (int i = 1; i < shown.size(); i++) {
			shown.get(i).setStatus(0);
		}
		offer.findViewById(R.id.titile_bt_right).performClick();
		waitFor(offer::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(offer).getResultCode());
		Object follows = Accounts.await(cb -> new ApiClient().followingList(1, cb));
		java.util.List<User> followed = ((com.prinovik.api.dto.ApiJsonResponseUserList) follows).getData();
		assertEquals(1, followed.size());
		assertEquals(shown.get(0).getUid(), followed.get(0).getUid());
	}

	/** The first tab offers one user at a time to follow; following moves on to the next. */
	@Test
	public void firstTabOffersUsersToFollow() throws Exception {
		signUp("关注新手");
		Accounts.serveChat();
		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		View ta = feed.fragments.get(0).getView();
		TextView nick = (TextView) ta.findViewById(R.id.tv_dynamic_user_nick);
		// The header offering a user appears. The empty-list notice is visible because this new
		// user follows no one yet.
		waitFor(() -> ta.findViewById(R.id.main_relativelayout_header).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, ta.findViewById(R.id.tv_ta_list_list_kong).getVisibility());
		String offered = nick.getText().toString();
		ta.findViewById(R.id.tv_dynamic_user_add).performClick();
		// Following replaces the offered nick with the next user's.
		waitFor(() -> !offered.equals(nick.getText().toString()));
		Object follows = Accounts.await(cb -> new ApiClient().followingList(1, cb));
		assertEquals(offered, ((com.prinovik.api.dto.ApiJsonResponseUserList) follows).getData().get(0).getNick());
	}

	/** Three photos fill a post (no more can be added); its row shows three, each opening the pager at its place. */
	@Test
	public void threePhotosFillAPost() throws Exception {
		signUp("三张照片");
		Activity publish = Robolectric.buildActivity(DynamicPublishActivity_.class).setup().get();
		String content = "三张" + System.nanoTime();
		((TextView) publish.findViewById(R.id.et_dynamic_publish_content)).setText(content);
		View add = publish.findViewById(R.id.gv_dynamic_publish_photo_add);
		// Each of the three picks finds the add button visible; after the third pick it is hidden.
		for (int i = 0; i < 3; i++) {
			assertEquals(View.VISIBLE, add.getVisibility());
			add.performClick();
			Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
			shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
		}
		assertEquals(View.GONE, add.getVisibility());
		publish.findViewById(R.id.titile_bt_right).performClick();
		waitFor(publish::isFinishing);

		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		feed.viewPager.setCurrentItem(2);
		View mine = feed.fragments.get(2).getView();
		waitFor(() -> text(mine).contains(content));
		// Tapping the third image opens the pager at index 2.
		row(mine, content).findViewById(R.id.iv_dynamic_item_threepic_update_3).performClick();
		DynamicPictureActivity_ pictures = Robolectric.buildActivity(DynamicPictureActivity_.class, shadowOf(feed).getNextStartedActivity()).setup().get();
		assertEquals(3, pictures.pager.getAdapter().getCount());
		assertEquals(2, pictures.pager.getCurrentItem());
	}

	/** Chat notices of new comments and photo likes update the feed's and the square's counts. */
	@Test
	public void chatNoticesUpdateTheCounts() throws Exception {
		User me = signUp("收通知的人");
		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		PhotoSquareActivity_ square = Robolectric.buildActivity(PhotoSquareActivity_.class).setup().get();
		RuntimeEnvironment.getApplication().getSharedPreferences("dynamic" + me.getUid(), 0).edit().putInt("dynamic_comment", 2).commit();
		for (String kind : new String[] {"dynamic_comment", "likephoto", "likephoto"}) {
			com.prinovik.dao.gen.Message2 message = new com.prinovik.dao.gen.Message2();
			message.setExtra(kind);
			// Notices reach the screens as broadcasts whose action is MainActivity's class name,
			// and xmpp_state 2 marks a message instead of a connection change. The two likephoto
			// notices give the square's unread count of 2.
			feed.sendBroadcast(new Intent(MainActivity.class.getName()).putExtra("xmpp_state", 2).putExtra("xmpp_message", message));
		}
		idle();
		assertEquals("2条新评论", ((TextView) feed.findViewById(R.id.tv_dynamic_comm_new)).getText().toString());
		assertEquals("2", square.unreadView.getText().toString());
	}

	/** A user's posts come ten at a time, the next ten from the smallest id shown. */
	@Test
	public void postsPageByTheSmallestIdShown() throws Exception {
		User author = signUp("多产的人");
		// Eleven posts, one more than a page of ten.
		for (int i = 1; i <= 11; i++) {
			publish("第" + i + "条");
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicViewActivity_.class)
				.putExtra("ta", "他").putExtra("uid", String.valueOf(author.getUid()));
		DynamicViewActivity_ view = Robolectric.buildActivity(DynamicViewActivity_.class, intent).setup().get();
		android.widget.ListView list = view.listView.getRefreshableView();
		// rows() leaves out headers and footers, so a count of 10 is exactly the first page.
		waitFor(() -> view.listView.getRefreshableView().getAdapter() != null && rows(list) == 10);
		// The newest post comes first, so the first row is the eleventh post.
		assertEquals("第11条", ((com.prinovik.api.dto.DynamicInfo) list.getItemAtPosition(list.getHeaderViewsCount())).getContent());
		assertEquals("载入中...", view.footerText.getText().toString());
		// Scrolling is simulated by calling the list's scroll listener directly: first with the
		// last three items visible, then with state 0, SCROLL_STATE_IDLE, which asks for the next
		// page.
		list.setSelection(list.getCount() - 1);
		((android.widget.AbsListView.OnScrollListener) view.listView).onScroll(list, list.getCount() - 3, 3, list.getCount());
		((android.widget.AbsListView.OnScrollListener) view.listView).onScrollStateChanged(list, 0);
		waitFor(() -> rows(list) == 11);
		// The eleventh row is the first post, loaded by the second page.
		assertEquals("第1条", ((com.prinovik.api.dto.DynamicInfo) list.getItemAtPosition(list.getHeaderViewsCount() + 10)).getContent());
		assertEquals("全部加载完成", view.footerText.getText().toString());
	}

	/** A published date shows in the feed as a date, and opens that date. */
	@Test
	public void aDateInTheFeedOpensTheDate() throws Exception {
		String title = "一起看电影" + System.nanoTime();
		// The date is published with MiyueListTest's helper; its row in the own-posts tab opens
		// MiyueViewActivity_.
		MiyueListTest.publish(signUp("约会的人"), title, 0); // as the date form sends it
		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		feed.viewPager.setCurrentItem(2);
		View mine = feed.fragments.get(2).getView();
		waitFor(() -> text(mine).contains(title));
		row(mine, title).findViewById(R.id.relay_dynamic_item_miyue_clickid).performClick();
		Intent opening = shadowOf(feed).getNextStartedActivity();
		assertEquals(MiyueViewActivity_.class.getName(), opening.getComponent().getClassName());
		long mid = opening.getLongExtra("mid", 0);
		// The intent's mid must be positive and must differ from the feed item's own id.
		assertTrue(mid > 0 && mid != idOf(mine, title));
	}

	/** A blank comment is not sent. */
	@Test
	public void blankCommentIsNotSent() throws Exception {
		signUp("评论者");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicCommentActivity_.class).putExtra("did", 1L);
		DynamicCommentActivity_ comment = Robolectric.buildActivity(DynamicCommentActivity_.class, intent).setup().get();
		((TextView) comment.findViewById(R.id.et_miyue_dialog_comment)).setText("   ");
		comment.findViewById(R.id.titile_bt_right).performClick();
		assertEquals("说点什么呗", toast());
		assertTrue(!comment.isFinishing());
	}

	/** A session the server refuses: the feed shows its message, the new-comment list closes as cancelled. */
	@Test
	public void refusedSessionShowsTheServerMessage() throws Exception {
		User me = signUp("过期的人");
		me.setToken("expired");
		Accounts.login(me);
		// The feed is given a stored new-comment id, so it has something to ask the server about
		// with the refused token.
		RuntimeEnvironment.getApplication().getSharedPreferences("dynamic" + me.getUid(), 0).edit()
				.putString("dynamic_comment_ids", "{\"1\":1}").commit();
		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		assertEquals("请先登录", toast());
		Activity list = Robolectric.buildActivity(DynamicNewCommentActivity_.class).setup().get();
		waitFor(list::isFinishing);
		assertEquals(Activity.RESULT_CANCELED, shadowOf(list).getResultCode());
	}

	// ---------------------------------------------------------------- helpers

	@After
	public void forgetSession() throws Exception {
		Accounts.logout();
	}

	/**
	 * Registers a fresh user, logs it in, and returns it.
	 */
	static User signUp(String nick) throws Exception {
		return Accounts.login(Accounts.register(nick));
	}

	/** Publishes a post with one photo through the app's request, as the current user, and returns its id. */
	static long publish(String content) throws Exception {
		// The post goes through ApiClient and not the publish screen. The reply's data is read as
		// a map, and its numeric "id" becomes a long whatever number type the JSON parsing chose.
		java.util.List<String> photos = java.util.List.of(photo());
		com.prinovik.api.dto.ApiJsonResponse<?> posted = Accounts.await(cb -> new ApiClient().publishDynamic(photos, content, cb));
		return ((Number) ((java.util.Map<?, ?>) posted.getData()).get("id")).longValue();
	}

	static int rows(android.widget.ListView list) {
		// The adapter count minus the header and footer views; 0 before any adapter is set.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The id of the post that a row shows. */
	static long idOf(View root, String content) {
		View row = row(root, content);
		// The row's parent is the ListView, because row() climbs exactly until that is true.
		android.widget.ListView list = (android.widget.ListView) row.getParent();
		// getPositionForView counts headers and getItemAtPosition expects the same positions, so
		// no offset is added.
		return ((com.prinovik.api.dto.DynamicInfo) list.getItemAtPosition(list.getPositionForView(row))).getId();
	}

	/** The list row that shows the text. */
	static View row(View root, String text) {
		// find() returns null when no view shows the text, and the climb below then throws on the
		// null.
		View view = find(root, text);
		// The first ancestor whose parent is a ListView is taken as the row.
		while (!(view.getParent() instanceof android.widget.ListView)) {
			view = (View) view.getParent();
		}
		return view;
	}

	static View find(View view, String text) {
		// Depth-first, exact match on the whole text; the first match in child order wins.
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			return view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	static void idle() throws InterruptedException {
		// Twenty rounds of 50 ms looper time and a 50 ms sleep: 1 s of virtual clock and about 1 s
		// of wall time, so replies can post back and their tasks run.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}

	static String photo() throws Exception {
		return Accounts.photo();
	}

	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		Accounts.until(condition);
	}

	static String toast() {
		return Accounts.toast();
	}

	static String text(Activity activity) {
		return text(activity.getWindow().getDecorView());
	}

	static String text(View view) {
		return AppStartTest.visibleText(view);
	}
}
