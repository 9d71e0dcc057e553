package com.prinovik.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;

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
	XmppClient peerClient = new XmppClient();
	BlockingQueue<Element> peerGot = new LinkedBlockingQueue<Element>();
	PaopaoService.LocalBinder binder;

	@Before
	public void logIn() throws Exception {
		app = (MyApplication) RuntimeEnvironment.getApplication();
		me = Accounts.login(Accounts.register("me"));
		peer = Accounts.register("peer");
		Intent start = new Intent(app, PaopaoService.class);
		PaopaoService service = Robolectric.buildService(PaopaoService.class, start).create().startCommand(0, 1).get();
		binder = (PaopaoService.LocalBinder) service.onBind(start);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, PaopaoService.class), binder);
		peerClient.init();
		peerClient.addListener(SocketConnector.StanzaReceived, (EventListener<Connector.ConnectorEvent>) e -> {
			if ("message".equals(e.getStanza().getName()))
				peerGot.add(e.getStanza());
		});
		peerClient.getSession().setAttribute("userBareJid", BareJid.parse(peer.getUid() + "@xmpp.messenger.example"));
		peerClient.getSession().setAttribute("password", peer.getPassword());
		peerClient.getSession().setAttribute("socket#ServerHost", "127.0.0.1");
		peerClient.login(true);
		Accounts.until(() -> app.xmppState == 1);
	}

	@After
	public void logOut() throws Exception {
		peerClient.disconnect(true);
	}

	@Test
	public void typedTextReachesThePeer() throws Exception {
		ChatActivity chat = openChat(peer);
		type(chat, "hello there");
		Element got = peerGets();
		assertEquals("hello there", got.getFirstChild().getValue());
		assertEquals("text", got.getAttribute("model"));
		Message2 stored = app.getContentDao().listMessages(peer.getUid()).get(0);
		assertEquals(1, stored.getDirection().intValue());
		assertTrue(shown(chat).contains("hello there"));
	}

	@Test
	public void peersMessageIsStoredAndShown() throws Exception {
		MessageActivity_ list = Robolectric.buildActivity(MessageActivity_.class).setup().get();
		ChatActivity chat = openChat(peer);
		peerSays("hi me");
		Accounts.until(() -> chat.messageAdapter.getCount() == 1 && listsPeerFirst(list));
		Message2 stored = app.getContentDao().listMessages(peer.getUid()).get(0);
		assertEquals(0, stored.getDirection().intValue());
		assertEquals(me.getUid(), stored.getReceiverId());
		idle();
		assertTrue(AppStartTest.visibleText(list.messageList).contains(peer.getNick() + "\n刚刚\nhi me"));
		assertTrue(shown(chat).contains("hi me"));
		assertEquals(0, app.getContentDao().countUnread(peer.getUid()));
	}

	/** The open chat is with someone else: the message stays out of it, is listed unread, and a tap on it opens its own chat. */
	@Test
	public void messageFromAnotherUserStaysOutOfTheOpenChat() throws Exception {
		MessageActivity_ list = Robolectric.buildActivity(MessageActivity_.class).setup().get();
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
		assertTrue(list.messageList.getChildAt(0).findViewById(R.id.iv_message_alllistitem_message).isShown());
		list.messageList.performItemClick(list.messageList.getChildAt(0), 0, 0);
		ChatActivity opened = Robolectric.buildActivity(ChatActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
		assertTrue(shown(opened).contains("not for that chat"));
		assertEquals(0, app.getContentDao().countUnread(peer.getUid()));
	}

	@Test
	public void lostConnectionReconnects() throws Exception {
		ChatActivity chat = openChat(peer);
		int sent = shadowOf(app).getBroadcastIntents().size();
		binder.reconnect();
		Accounts.until(() -> connectionStates(sent).equals("-1 0 1 "));
		type(chat, "after reconnecting");
		assertEquals("after reconnecting", peerGets().getFirstChild().getValue());
	}

	@Test
	public void locationIsSentFromTheMoreMenu() throws Exception {
		ChatActivity chat = openChat(peer);
		GridView more = (GridView) chat.findViewById(R.id.gv_ext_grid);
		more.performItemClick(null, 3, 3);
		idle();
		Element got = peerGets();
		assertEquals("location", got.getAttribute("model"));
		assertFalse(got.getAttribute("log").isEmpty());
		assertEquals("location", app.getContentDao().listMessages(peer.getUid()).get(0).getExtra());
	}

	ChatActivity openChat(User user) {
		User other = new User();
		other.setUid(user.getUid());
		other.setNick(user.getNick());
		other.setGender(user.getGender());
		ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, new Intent(app, ChatActivity.class).putExtra("user", other)).setup().get();
		idle();
		return chat;
	}

	boolean listsPeerFirst(MessageActivity list) {
		return list.adapter.getCount() > 0 && list.adapter.getMessage(0).getSenderId().equals(peer.getUid());
	}

	static void type(ChatActivity chat, String text) {
		((EditText) chat.findViewById(R.id.et_sendmessage)).setText(text);
		chat.findViewById(R.id.btn_chat_face_send_txt_top).performClick();
		idle();
	}

	/** The connection states (-1 down, 0 logging in, 1 up) that the service told the screens of, from the n-th broadcast on. */
	String connectionStates(int n) {
		StringBuilder states = new StringBuilder();
		for (Intent sent : shadowOf(app).getBroadcastIntents().subList(n, shadowOf(app).getBroadcastIntents().size()))
			if (MainActivity.class.getName().equals(sent.getAction()) && sent.getIntExtra("xmpp_state", 2) < 2)
				states.append(sent.getIntExtra("xmpp_state", 2)).append(' ');
		return states.toString();
	}

	static String shown(ChatActivity chat) {
		idle();
		return AppStartTest.visibleText(chat.findViewById(R.id.listview_chat));
	}

	/** The next message that the peer gets from the app's account (prosody may still hold some for an earlier account of that uid). */
	Element peerGets() throws InterruptedException {
		Element got;
		do {
			got = peerGot.poll(10, TimeUnit.SECONDS);
		} while (got != null && !got.getAttribute("from").startsWith(me.getUid() + "@"));
		return got;
	}

	/** A message from the peer, built as the app builds one. */
	void peerSays(String text) throws Exception {
		peerClient.send(MessageFactory.toXmppPacket(MessageFactory.newTextMessage(peer.getUid(), me.getUid(), 1, peer.getNick(), null, text, null, null)));
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}
}
