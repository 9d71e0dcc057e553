package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.prinovik.api.callback.HttpUtils;
import com.prinovik.api.callback.ResponseCallback;
import com.prinovik.api.dto.ApiJsonResponseUser;
import com.prinovik.api.dto.User;
import com.prinovik.api.request.ApiClient;
import com.prinovik.application.MyApplication;
import com.solvomex.network.R;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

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
		User me = signUp("发布者");
		Activity publish = Robolectric.buildActivity(DynamicPublishActivity_.class).setup().get();
		((TextView) publish.findViewById(R.id.et_dynamic_publish_content)).setText("今天天气不错");
		publish.findViewById(R.id.gv_dynamic_publish_photo_add).performClick();
		Intent pick = shadowOf(publish).getNextStartedActivityForResult().intent;
		shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
		publish.findViewById(R.id.titile_bt_right).performClick();
		waitFor(publish::isFinishing);
		assertEquals("发布成功", toast());

		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		feed.viewPager.setCurrentItem(2);
		View mine = feed.fragments.get(2).getView();
		waitFor(() -> text(mine).contains("今天天气不错"));

		row(mine, "今天天气不错").findViewById(R.id.iv_dynamic_item_onepic_update).performClick();
		Intent showing = shadowOf(feed).getNextStartedActivity();
		DynamicPictureActivity_ pictures = Robolectric.buildActivity(DynamicPictureActivity_.class, showing).setup().get();
		assertEquals(1, pictures.pager.getAdapter().getCount());
	}

	/** Another user's post in the near tab: a like counts once, a comment comes back into its row. */
	@Test
	public void likeAndCommentAPostNearby() throws Exception {
		signUp("作者");
		String content = "附近的动态" + System.nanoTime();
		publish(content);
		User me = signUp("读者");
		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		feed.viewPager.setCurrentItem(1);
		View near = feed.fragments.get(1).getView();
		waitFor(() -> text(near).contains(content));

		TextView like = (TextView) row(near, content).findViewById(R.id.imb_good_dynamic_item_update);
		like.performClick();
		waitFor(() -> "1".equals(like.getText().toString()));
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
		AtomicReference<Object> followed = new AtomicReference<>();
		new ApiClient().follow(author.getUid(), 1, answer(followed));
		waitFor(() -> followed.get() != null);

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicViewActivity_.class)
				.putExtra("ta", "他").putExtra("uid", String.valueOf(author.getUid()));
		Activity view = Robolectric.buildActivity(DynamicViewActivity_.class, intent).setup().get();
		waitFor(() -> text(view).contains(content));
		assertTrue(text(view).contains("他的动态"));

		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		waitFor(() -> text(feed.fragments.get(0).getView()).contains(content));
	}

	/** My tab lists who liked my post; deleting it asks first, then removes it here and on the server. */
	@Test
	public void likersAndDeletingMyPost() throws Exception {
		User author = signUp("作者");
		String content = "要删除的动态" + System.nanoTime();
		publish(content);
		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		feed.viewPager.setCurrentItem(2);
		View mine = feed.fragments.get(2).getView();
		waitFor(() -> text(mine).contains(content));
		assertEquals(View.GONE, row(mine, content).findViewById(R.id.relay_dynamic_item_update_for_horizongtal).getVisibility());

		signUp("赞的人");
		AtomicReference<Object> liked = new AtomicReference<>();
		new ApiClient().likeDynamic(idOf(mine, content), answer(liked));
		waitFor(() -> liked.get() != null);
		logIn(author);
		feed.showMePage();
		waitFor(() -> row(mine, content).findViewById(R.id.relay_dynamic_item_update_for_horizongtal).getVisibility() == View.VISIBLE);
		android.widget.AdapterView<?> likers = (android.widget.AdapterView<?>) row(mine, content).findViewById(R.id.horlistview_dynamic_item_update);
		assertEquals("赞的人", ((User) likers.getItemAtPosition(0)).getNick());

		row(mine, content).findViewById(R.id.imb_delete_dynamic_item_update).performClick();
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.dialog_generic_btn_button2).performClick();
		waitFor(() -> find(mine, content) == null);
		feed.showMePage();
		idle();
		assertTrue(find(mine, content) == null);
	}

	/** Publishing needs both words and a photo; neither is sent without the other. */
	@Test
	public void publishingNeedsTextAndAPhoto() throws Exception {
		signUp("发布者");
		Activity publish = Robolectric.buildActivity(DynamicPublishActivity_.class).setup().get();
		publish.findViewById(R.id.titile_bt_right).performClick();
		assertEquals("说点什么呗~~", toast());
		((TextView) publish.findViewById(R.id.et_dynamic_publish_content)).setText("只有文字");
		publish.findViewById(R.id.titile_bt_right).performClick();
		assertEquals("传张照片呗~~", toast());
		assertTrue(!publish.isFinishing());
	}

	/** New comments counted for me open in their own list, which clears the count. */
	@Test
	public void newCommentsOpenFromTheBadge() throws Exception {
		User author = signUp("作者");
		String content = "有新评论的动态" + System.nanoTime();
		publish(content);
		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		feed.viewPager.setCurrentItem(2);
		View mine = feed.fragments.get(2).getView();
		waitFor(() -> text(mine).contains(content));
		long did = idOf(mine, content);
		signUp("评论者");
		AtomicReference<Object> commented = new AtomicReference<>();
		new ApiClient().commentDynamic(did, author.getUid(), "第一条评论", answer(commented));
		waitFor(() -> commented.get() != null);
		logIn(author);
		RuntimeEnvironment.getApplication().getSharedPreferences("dynamic" + author.getUid(), 0).edit()
				.putInt("dynamic_comment", 1).putString("dynamic_comment_ids", "{\"" + did + "\":1}").commit();

		feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		TextView badge = (TextView) feed.findViewById(R.id.tv_dynamic_comm_new);
		assertEquals("1条新评论", badge.getText().toString());
		badge.performClick();
		Intent opening = shadowOf(feed).getNextStartedActivityForResult().intent;
		Activity list = Robolectric.buildActivity(DynamicNewCommentActivity_.class, opening).setup().get();
		waitFor(() -> text(list).contains("第一条评论"));
		assertTrue(text(list).contains(content));
		list.findViewById(R.id.titile_bt_left).performClick();
		shadowOf(feed).receiveResult(opening, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
		assertEquals(View.GONE, badge.getVisibility());
	}

	/** After a login the feed offers recommended users once; confirming follows those ticked. */
	@Test
	public void followRecommendedUsersOnce() throws Exception {
		User me = signUp("新用户");
		bindChat();
		RuntimeEnvironment.getApplication().getSharedPreferences("userloginsum" + me.getUid(), 0).edit().putInt("show_dynamic_user", 1).commit();
		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		Intent offering = shadowOf(feed).getNextStartedActivityForResult().intent;
		assertEquals(DynamicUserCommActivity_.class.getName(), offering.getComponent().getClassName());
		assertEquals(null, shadowOf(Robolectric.buildActivity(DynamicActivity_.class).setup().get()).getNextStartedActivityForResult());

		DynamicUserCommActivity_ offer = Robolectric.buildActivity(DynamicUserCommActivity_.class, offering).setup().get();
		waitFor(() -> offer.adapter != null);
		java.util.List<User> shown = offer.adapter.getUsers();
		for (int i = 1; i < shown.size(); i++) {
			shown.get(i).setStatus(0);
		}
		offer.findViewById(R.id.titile_bt_right).performClick();
		waitFor(offer::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(offer).getResultCode());
		AtomicReference<Object> follows = new AtomicReference<>();
		new ApiClient().followingList(1, answer(follows));
		waitFor(() -> follows.get() != null);
		java.util.List<User> followed = ((com.prinovik.api.dto.ApiJsonResponseUserList) follows.get()).getData();
		assertEquals(1, followed.size());
		assertEquals(shown.get(0).getUid(), followed.get(0).getUid());
	}

	/** The first tab offers one user at a time to follow; following moves on to the next. */
	@Test
	public void firstTabOffersUsersToFollow() throws Exception {
		signUp("关注新手");
		bindChat();
		DynamicActivity_ feed = Robolectric.buildActivity(DynamicActivity_.class).setup().get();
		View ta = feed.fragments.get(0).getView();
		TextView nick = (TextView) ta.findViewById(R.id.tv_dynamic_user_nick);
		waitFor(() -> ta.findViewById(R.id.main_relativelayout_header).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, ta.findViewById(R.id.tv_ta_list_list_kong).getVisibility());
		String offered = nick.getText().toString();
		ta.findViewById(R.id.tv_dynamic_user_add).performClick();
		waitFor(() -> !offered.equals(nick.getText().toString()));
		AtomicReference<Object> follows = new AtomicReference<>();
		new ApiClient().followingList(1, answer(follows));
		waitFor(() -> follows.get() != null);
		assertEquals(offered, ((com.prinovik.api.dto.ApiJsonResponseUserList) follows.get()).getData().get(0).getNick());
	}

	/** Three photos fill a post (no more can be added); its row shows three, each opening the pager at its place. */
	@Test
	public void threePhotosFillAPost() throws Exception {
		signUp("三张照片");
		Activity publish = Robolectric.buildActivity(DynamicPublishActivity_.class).setup().get();
		String content = "三张" + System.nanoTime();
		((TextView) publish.findViewById(R.id.et_dynamic_publish_content)).setText(content);
		View add = publish.findViewById(R.id.gv_dynamic_publish_photo_add);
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
			feed.sendBroadcast(new Intent(MainActivity.class.getName()).putExtra("xmpp_state", 2).putExtra("xmpp_message", message));
		}
		idle();
		assertEquals("2条新评论", ((TextView) feed.findViewById(R.id.tv_dynamic_comm_new)).getText().toString());
		assertEquals("2", square.unreadView.getText().toString());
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
		logIn(me);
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

	/** Binds the app's chat service, as the screens that follow users need it. */
	static void bindChat() {
		android.app.Application app = RuntimeEnvironment.getApplication();
		com.prinovik.service.PaopaoService chat = Robolectric.buildService(com.prinovik.service.PaopaoService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, com.prinovik.service.PaopaoService.class),
				new android.content.ComponentName(app, com.prinovik.service.PaopaoService.class), chat.onBind(null));
	}

	static ResponseCallback answer(AtomicReference<Object> into) {
		return new ResponseCallback() {
			@Override
			public void onResponse(Object response) {
				into.set(response);
			}
		};
	}

	/** Publishes a post with one photo through the app's request, as the current user. */
	static void publish(String content) throws Exception {
		AtomicReference<Object> answer = new AtomicReference<>();
		new ApiClient().publishDynamic(java.util.List.of(photo()), content, new ResponseCallback() {
			@Override
			public void onResponse(Object response) {
				answer.set(response);
			}
		});
		waitFor(() -> answer.get() != null);
	}

	/** The id of the post that a row shows. */
	static long idOf(View root, String content) {
		View row = row(root, content);
		android.widget.ListView list = (android.widget.ListView) row.getParent();
		return ((com.prinovik.api.dto.DynamicInfo) list.getItemAtPosition(list.getPositionForView(row))).getId();
	}

	/** The list row that shows the text. */
	static View row(View root, String text) {
		View view = find(root, text);
		while (!(view.getParent() instanceof android.widget.ListView)) {
			view = (View) view.getParent();
		}
		return view;
	}

	static View find(View view, String text) {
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
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
	}

	/** Registers a new account through the app's registration request and logs it in as the app keeps it. */
	static User signUp(String nick) throws Exception {
		User u = new User();
		u.setPhone("139" + (System.nanoTime() % 100000000L));
		u.setPassword("secret");
		u.setNick(nick);
		u.setGender(1);
		u.setYear(1995);
		u.setMonth(5);
		u.setDay(20);
		u.setPhoto(photo());
		u.setOs("android");
		u.setModel("robolectric");
		u.setUuid(u.getPhone());
		u.setImei(u.getPhone());
		AtomicReference<Object> answer = new AtomicReference<>();
		new ApiClient().register(u, "market", new ResponseCallback() {
			@Override
			public void onResponse(Object response) {
				answer.set(response);
			}
		});
		waitFor(() -> answer.get() != null);
		User me = ((ApiJsonResponseUser) answer.get()).getData();
		logIn(me);
		return me;
	}

	/** Keeps the user as the app does after a login, and sends its session. */
	static void logIn(User me) {
		MyApplication app = MyApplication.getInstance();
		app.getSharedPreferences("userInfo", 0).edit().putString("USER", new Gson().toJson(me)).commit();
		app.setUser(me);
		HashMap<String, String> cookies = new HashMap<>();
		cookies.put("uid", String.valueOf(me.getUid()));
		cookies.put("token", me.getToken());
		HttpUtils.updateCookies(cookies);
	}

	/** A small JPEG in the app's files folder. */
	static String photo() throws Exception {
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "pick" + System.nanoTime() + ".jpg");
		Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xff3366cc);
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return file.getPath();
	}

	/** Runs the main looper while the stand-ins answer, until the condition holds (or fails after ten seconds). */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(50);
		}
		assertTrue(condition.getAsBoolean());
	}

	static String toast() {
		Toast toast = ShadowToast.getLatestToast();
		assertNotNull(toast);
		return ((TextView) toast.getView().findViewById(R.id.tv_toast_message)).getText().toString();
	}

	static String text(Activity activity) {
		return text(activity.getWindow().getDecorView());
	}

	static String text(View view) {
		return AppStartTest.visibleText(view);
	}
}
