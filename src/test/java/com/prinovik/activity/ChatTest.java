/*
 * Runs the chat screens against a live XMPP server with two fresh accounts. The app's account has
 * a PaopaoService built by Robolectric and bound through the shadow application, and the peer is
 * an XmppClient driven by the test. logIn() connects both sides and waits for the app's xmppState
 * to reach 1. peerGot collects every message stanza the peer receives, and peerGets() keeps only
 * those from the app's account. Tests either type into ChatActivity and check the peer's stanza,
 * the stored Message2 rows and the visible text, or have the peer send and check the chat, the
 * message list, notifications and unread counts.
 */
package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import app.xmpp.core.client.BareJid;
import app.xmpp.core.client.Connector;
import app.xmpp.core.client.events.EventListener;
import app.xmpp.core.client.xml.Element;
import app.xmpp.j2se.XmppClient;
import app.xmpp.j2se.connectors.socket.SocketConnector;

import com.prinovik.api.dto.User;
import com.prinovik.application.MyApplication;
import com.prinovik.dao.gen.Message2;
import com.prinovik.message.MessageFactory;
import com.prinovik.service.PaopaoService;
import com.solvomex.network.R;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/**
 * Chat over prosody: the app, logged in as a fresh account with PaopaoService started and bound as
 * the app does, talks with a second fresh account, a client of the same XMPP library (stubs/app/xmpp).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ChatTest {
	MyApplication app;
	User me;
	User peer;
	/**
	 * JUnit builds a new test instance for each test, so each test gets its own peer connection.
	 */
	XmppClient peerClient = new XmppClient();
	/**
	 * The peer's listener fills this queue, and peerGets() drains it with a timed poll, so a test
	 * can wait for a stanza without spinning.
	 */
	BlockingQueue<Element> peerGot = new LinkedBlockingQueue<Element>();
	/**
	 * Kept so that logOut() and the reconnect test can make the service drop its connection and
	 * set it up again.
	 */
	PaopaoService.LocalBinder binder;

	@Before
	public void logIn() throws Exception {
		app = (MyApplication) RuntimeEnvironment.getApplication();
		me = Accounts.login(MiyueViewTest.verified("me", 1));
		peer = Accounts.register("peer");
		Intent start = new Intent(app, PaopaoService.class);
		// startCommand(0, 1) passes flags 0 and start id 1.
		PaopaoService service = Robolectric.buildService(PaopaoService.class, start).create().startCommand(0, 1).get();
		binder = (PaopaoService.LocalBinder) service.onBind(start);
		// Any bindService for PaopaoService made by the app now receives this binder, so every
		// screen talks to the one service built here.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PaopaoService.class), binder);
		peerClient.init();
		// Only message stanzas are queued; every other stanza the peer receives is ignored.
		peerClient.addListener(SocketConnector.StanzaReceived, (EventListener<Connector.ConnectorEvent>) e -> {
			if ("message".equals(e.getStanza().getName()))
				peerGot.add(e.getStanza());
		});
		// The peer's JID is its uid at the chat domain, the same form that peerGets() expects in
		// the app account's from address.
		peerClient.getSession().setAttribute("userBareJid", BareJid.parse(peer.getUid() + "@xmpp.messenger.example"));
		peerClient.getSession().setAttribute("password", peer.getPassword());
		peerClient.getSession().setAttribute("socket#ServerHost", "127.0.0.1");
		peerClient.login(true);
		// Both sides are online before any test sends.
		Accounts.until(() -> app.xmppState == 1);
		peerGot.clear(); // what prosody kept for an earlier account of the peer's uid
	}

	/** Logs both out, so that this test's service stays off the server. */
	@After
	public void logOut() throws Exception {
		peerClient.disconnect(true);
		app.getSharedPreferences("userInfo", 0).edit().remove("USER").commit(); // as an exit leaves it: no user to log in again
		app.user = null;
		binder.reconnect();
		Accounts.logout();
	}

	@Test
	public void typedTextReachesThePeer() throws Exception {
		ChatActivity chat = openChat(peer);
		type(chat, "hello there");
		Element got = peerGets();
		// The text travels as the value of the stanza's first child, and the model attribute names
		// the kind of message.
		assertEquals("hello there", got.getFirstChild().getValue());
		assertEquals("text", got.getAttribute("model"));
		Message2 stored = app.getContentDao().listMessages(peer.getUid()).get(0);
		// Direction 1 marks a sent message; the incoming test below expects 0.
		assertEquals(1, stored.getDirection().intValue());
		assertTrue(shown(chat).contains("hello there"));
	}

	/** Text with a keyword of the warning list (contact details) is stored flagged and shown with the warning. */
	@Test
	public void typedKeywordIsFlagged() throws Exception {
		ChatActivity chat = openChat(peer);
		type(chat, "加我微信吧");
		// Visible 1 is the flag stored on the row for text that matches the keyword list.
		assertEquals(1, app.getContentDao().listMessages(peer.getUid()).get(0).getVisible().intValue());
		assertTrue(chat.findViewById(R.id.listview_chat).findViewById(R.id.tv_chat_txt_warning_textid).isShown());
	}

	@Test
	public void peersMessageIsStoredAndShown() throws Exception {
		MessageActivity_ list = Robolectric.buildActivity(MessageActivity_.class).setup().get();
		ChatActivity chat = openChat(peer);
		peerSays("hi me");
		// Waits until both the open chat and the message list show the peer's message before the
		// store is read.
		Accounts.until(() -> chat.messageAdapter.getCount() == 1 && listsPeerFirst(list));
		Message2 stored = app.getContentDao().listMessages(peer.getUid()).get(0);
		assertEquals(0, stored.getDirection().intValue());
		assertEquals(me.getUid(), stored.getReceiverId());
		// Running the looper lays out the list's rows. The row text checked is the nick, a time
		// word and the message, one per line as visibleText joins them.
		idle();
		assertTrue(AppStartTest.visibleText(list.messageList).contains(peer.getNick() + "\n刚刚\nhi me"));
		assertTrue(shown(chat).contains("hi me"));
		// The unread count is 0 because the chat with this peer was open when the message arrived.
		assertEquals(0, app.getContentDao().countUnread(peer.getUid()));
	}

	@Test
	public void messageInTheBackgroundIsNotified() throws Exception {
		// The app's process is listed as cached, so the app sees itself in the background, where
		// an incoming message is expected to post a notification.
		ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), 1, null);
		process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
		peerSays("are you there");
		NotificationManager notes = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Accounts.until(() -> shadowOf(notes).size() == 1);
		// getNotification(1) reads the notification posted with id 1.
		assertEquals(peer.getNick() + "：are you there", shadowOf(notes).getNotification(1).tickerText.toString());
	}

	/** The open chat is with someone else: the message stays out of it, is listed unread, and a tap on it opens its own chat. */
	@Test
	public void messageFromAnotherUserStaysOutOfTheOpenChat() throws Exception {
		MessageActivity_ list = Robolectric.buildActivity(MessageActivity_.class).setup().get();
		// A user who is not the peer: uid + 1000 only has to differ from the peer's uid.
		User other = new User();
		other.setUid(peer.getUid() + 1000);
		other.setNick("other");
		other.setGender(1);
		ChatActivity chat = openChat(other);
		peerSays("not for that chat");
		Accounts.until(() -> listsPeerFirst(list));
		idle();
		assertEquals(0, chat.messageAdapter.getCount());
		assertEquals(1, app.getContentDao().countUnread(peer.getUid()));
		// The first row shows the unread marker for the message.
		assertTrue(list.messageList.getChildAt(0).findViewById(R.id.iv_message_alllistitem_message).isShown());
		list.messageList.performItemClick(list.messageList.getChildAt(0), 0, 0);
		// The row's tap starts ChatActivity for the peer. Opening it from that intent marks the
		// conversation read, as the unread check below shows.
		ChatActivity opened = Robolectric.buildActivity(ChatActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		assertTrue(shown(opened).contains("not for that chat"));
		assertEquals(0, app.getContentDao().countUnread(peer.getUid()));
	}

	/** After exit and a login as another account in one process, the messages tab lists that account's conversations alone. */
	@Test
	public void messagesAfterAnAccountSwitchAreTheNewAccounts() throws Exception {
		peerSays("for me only");
		// Waits until the message is stored for the first account before switching away.
		Accounts.until(() -> app.getContentDao().countUnread(peer.getUid()) == 1);
		MeSettingActivity settings = Robolectric.buildActivity(MeSettingActivity_.class).setup().get();
		settings.findViewById(R.id.rl_me_setting_exit).performClick();
		MeSettingExitActivity exit = Robolectric.buildActivity(MeSettingExitActivity_.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		exit.findViewById(R.id.btn_setting_exit).performClick();
		// Consumes the started login screen so that it is not read later as another start.
		shadowOf(exit).getNextStartedActivity(); // the login screen
		assertEquals(MainActivity.class.getName(), Accounts.next(LoginActivityTest.login(peer.getPhone(), "secret1")));
		MessageActivity_ list = Robolectric.buildActivity(MessageActivity_.class).setup().get();
		idle();
		// The second account has received no messages, so the list must show nothing stored for
		// the first account.
		assertEquals(0, list.adapter.getCount());
	}

	@Test
	public void lostConnectionReconnects() throws Exception {
		ChatActivity chat = openChat(peer);
		// Broadcasts sent before the reconnect are skipped by this index.
		int sent = shadowOf(app).getBroadcastIntents().size();
		binder.reconnect();
		// The states must come in this order, each once: down, logging in, up.
		Accounts.until(() -> connectionStates(sent).equals("-1 0 1 "));
		type(chat, "after reconnecting");
		assertEquals("after reconnecting", peerGets().getFirstChild().getValue());
	}

	@Test
	public void locationIsSentFromTheMoreMenu() throws Exception {
		ChatActivity chat = openChat(peer);
		GridView more = (GridView) chat.findViewById(R.id.gv_ext_grid);
		// Position 3 of the more grid is the location item. A null view still works because
		// performItemClick passes it straight to the grid's listener.
		more.performItemClick(null, 3, 3);
		idle();
		Element got = peerGets();
		assertEquals("location", got.getAttribute("model"));
		assertFalse(got.getAttribute("log").isEmpty());
		assertEquals("location", app.getContentDao().listMessages(peer.getUid()).get(0).getExtra());
	}

	/** The peer hears of it, and what the peer still sends is listed with a badge (the blacklist's: the two have no other relation). */
	@Test
	public void blacklistingFromTheChatTellsThePeer() throws Exception {
		ChatActivity chat = openChat(peer);
		// The right title button opens the popup menu, its lahei item asks for confirmation, and
		// the dialog is answered yes.
		chat.findViewById(R.id.usertop_titile_bt_right).performClick();
		chat.popupMenu.getContentView().findViewById(R.id.btn_popupchat_lahei).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.me_setting_clear_info_dialog_yes).performClick();
		assertEquals("black", peerGets().getAttribute("model"));
		assertTrue(app.getSecondaryDao().isBlack(me.getUid(), peer.getUid()));
		MessageActivity_ list = Robolectric.buildActivity(MessageActivity_.class).setup().get();
		peerSays("still here");
		// The peer's later message is still listed. A drawable set on the row's type icon is what
		// marks it.
		Accounts.until(() -> listsPeerFirst(list) && ((ImageView) list.messageList.getChildAt(0).findViewById(R.id.iv_message_alllistitem_type)).getDrawable() != null);
	}

	@Test
	public void reportFromTheChatSendsTheCheckedMessages() throws Exception {
		ChatActivity chat = openChat(peer);
		peerSays("rude words");
		// Location and image messages are built with the app's own factory, so the app parses them
		// as its own kinds.
		peerClient.send(MessageFactory.toXmppPacket(MessageFactory.newLocationMessage(peer.getUid(), me.getUid(), 1, peer.getNick(), null, "here", "116.404", "39.915")));
		peerClient.send(MessageFactory.toXmppPacket(MessageFactory.newSizedImageMessage(peer.getUid(), me.getUid(), 1, peer.getNick(), null, "flash.png", null, null, 3)));
		// Three rows: the text, the location and the picture.
		Accounts.until(() -> chat.messageAdapter.getCount() == 3);
		chat.findViewById(R.id.btn_chat_jubao_fu_btnid).performClick();
		// The generic dialog's button2 goes on to the report screen.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_generic_btn_button2).performClick();
		ChatJuBaoActivity_ report = Robolectric.buildActivity(ChatJuBaoActivity_.class, shadowOf(chat).getNextStartedActivity()).setup().get();
		android.widget.ListView rows = report.listView.getRefreshableView();
		// The pull-to-refresh list adds header and footer views, so the expected count is the 3
		// messages plus those views.
		Accounts.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
		idle();
		// Rows are found by child index after the headers, which needs every row laid out as a
		// child; the class's tall h1000dp screen gives room for that. The text row at offset 0
		// stays unchecked.
		for (int i = 1; i <= 2; i++) // the location and the flash picture
			rows.getChildAt(rows.getHeaderViewsCount() + i).findViewById(R.id.checkbox_chat_jubao_visible).performClick();
		report.findViewById(R.id.titile_bt_right).performClick();
		// Sending the report also blacklists the peer, so the peer receives a black message.
		assertEquals("black", peerGets().getAttribute("model"));
		Accounts.until(() -> AppStartTest.visibleText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("举报完成"));
	}

	/** Above uid 20000 only a fan may be sent pictures: to anyone else the app refuses with its word. */
	@Test
	public void pictureToANonFanIsRefused() throws Exception {
		// External storage is mounted so that the picture action gets as far as the fan rule.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ChatActivity chat = openChat(peer);
		((GridView) chat.findViewById(R.id.gv_ext_grid)).performItemClick(null, 0, 0);
		assertEquals("被Ta关注才能发图片哦", Accounts.toast());
		assertEquals(null, shadowOf(chat).getNextStartedActivity());
	}

	/** The picture goes up to the server first; the message carries its name there. */
	@Test
	public void pictureFromTheAlbumIsUploadedAndSent() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Accounts.login(peer);
		// The peer follows the app's account and so becomes its fan.
		Accounts.await(cb -> new com.prinovik.api.request.ApiClient().follow(me.getUid(), 0, cb)); // a fan may be sent pictures
		Accounts.login(me);
		// FriendLoader brings the relations into the local store, where the fan check reads them.
		new com.prinovik.android.friendsync.FriendLoader(app).start();
		Accounts.until(() -> app.getSecondaryDao().isFan(me.getUid(), peer.getUid()));
		ChatActivity chat = openChat(peer);
		((GridView) chat.findViewById(R.id.gv_ext_grid)).performItemClick(null, 0, 0);
		// The album picker's result is answered with a local photo path in the "data" extra.
		shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", Accounts.photo()));
		Element got = peerGets();
		assertEquals("image", got.getAttribute("model"));
		assertFalse(got.getFirstChild().getValue().startsWith("/"));
		assertEquals(got.getFirstChild().getValue(), app.getContentDao().listMessages(peer.getUid()).get(0).getContent());
	}

	/**
	 * The chat is opened with a copy that carries only uid, nick and gender. The wait is for the
	 * message adapter, which the activity sets up after it loads.
	 */
	ChatActivity openChat(User user) throws Exception {
		User other = new User();
		other.setUid(user.getUid());
		other.setNick(user.getNick());
		other.setGender(user.getGender());
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("user", other)).setup().get();
		Accounts.until(() -> chat.messageAdapter != null);
		return chat;
	}

	boolean listsPeerFirst(MessageActivity list) {
		// Compares the boxed sender id with equals, so the values are compared and not references.
		return list.adapter.getCount() > 0 && list.adapter.getMessage(0).getSenderId().equals(peer.getUid());
	}

	/**
	 * The send button sends what the edit field holds. idle() then runs the main-looper work the
	 * send posted before the test checks anything.
	 */
	static void type(ChatActivity chat, String text) {
		((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
		chat.findViewById(R.id.btn_chat_face_send_txt_top).performClick();
		idle();
	}

	/** The connection states (-1 down, 0 logging in, 1 up) that the service told the screens of, from the n-th broadcast on. */
	String connectionStates(int n) {
		StringBuilder states = new StringBuilder();
		// Only broadcasts with MainActivity's class name as their action carry a state. A state of
		// 2 is both the default and the value that message broadcasts carry, so it is excluded.
		for (Intent sent : shadowOf(app).getBroadcastIntents().subList(n, shadowOf(app).getBroadcastIntents().size()))
			if (MainActivity.class.getName().equals(sent.getAction()) && sent.getIntExtra("xmpp_state", 2) < 2)
				states.append(sent.getIntExtra("xmpp_state", 2)).append(' ');
		return states.toString();
	}

	static String shown(ChatActivity chat) {
		// Runs the looper first so that rows the adapter just added are laid out before their text
		// is read.
		idle();
		return AppStartTest.visibleText(chat.findViewById(R.id.listview_chat));
	}

	/** The next message that the peer gets from the app's account. */
	Element peerGets() throws InterruptedException {
		// Up to 100 rounds of looper idle plus a 100 ms poll, about 10 s in all, before it gives
		// up and returns null.
		for (int i = 0; i < 100; i++) {
			idle();
			Element got = peerGot.poll(100, TimeUnit.MILLISECONDS);
			// Stanzas from other senders are skipped, for example ones the server kept for an
			// earlier account with the same uid.
			if (got != null && got.getAttribute("from").startsWith(me.getUid() + "@"))
				return got;
		}
		return null;
	}

	/** A message from the peer, built as the app builds one. */
	void peerSays(String text) throws Exception {
		// Sent from the peer's own client, so it reaches the app through the server like any other
		// user's message.
		peerClient.send(MessageFactory.toXmppPacket(MessageFactory.newTextMessage(peer.getUid(), me.getUid(), 1, peer.getNick(), null, text, null, null)));
	}

	static void idle() {
		// Advances the main looper's clock by 100 ms and runs whatever falls due, with no real
		// sleep.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
