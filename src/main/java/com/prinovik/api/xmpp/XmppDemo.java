/*
 * Command-line entry point that first builds sample DTOs and runs Gson round trips on sample JSON.
 * It then sets up the shared XmppClient: it initializes it, registers the logging listeners for
 * connection, stanza and presence events, and stores the account, password and server in the
 * session. Finally it logs in.
 */
package com.prinovik.api.xmpp;

import app.xmpp.core.client.BareJid;
import app.xmpp.core.client.protocol.modules.presence.PresenceModule;
import app.xmpp.j2se.XmppClient;
import app.xmpp.j2se.connectors.socket.SocketConnector;

import com.google.gson.Gson;
import com.prinovik.api.dto.Answer;
import com.prinovik.api.dto.ApiJsonResponse;
import com.prinovik.api.dto.ApiJsonResponsePaymentCreate;
import com.prinovik.api.dto.User;
import com.prinovik.message.ImMessage;

import java.util.Date;
import java.util.HashMap;

public class XmppDemo {
	/**
	 * A single static client used by main; the listeners and session attributes are attached to
	 * it.
	 */
	final static XmppClient connection = new XmppClient();

	public static void main(String[] args) throws Exception {

		ImMessage message = new ImMessage();
		message.setToId("10001@xmpp.partner.example");
		message.setNonce("follow");
		message.setTimestamp(1412968524078l);
		message.setSecret("我关注了你，是你的粉丝了哦");
		message.computeDigest();

		Gson mGson = new Gson();
		ApiJsonResponsePaymentCreate response = mGson.fromJson("{    \"status\": \"success\",    \"message\": \"下单成功\",    \"data\": {        \"id\": \"66\",        \"payment\": {            \"gold\": \"0\",            \"score\": \"300\"        }    }}", ApiJsonResponsePaymentCreate.class);

		User user = new User();
		user.setUid(new Long(100L));

		User user2 = new User();
		user2.setUid(new Long(100L));

		// Comparing the longValue results checks the numbers themselves. Two Long objects created
		// with new Long are distinct references, so == on them would be false.
		if (user.getUid().longValue() == user2.getUid().longValue()) {
			user.getAge();
		}

		user.setMate1(4);
		user.getMateStr();

		Answer answer = new Answer();
		answer.setContent("dd");
		HashMap<String, Answer> map = new HashMap<String, Answer>();
		map.put("6", answer);
		// Gson writes the map as a JSON object whose property names are the map keys, here "6".
		String aa = new Gson().toJson(map);

		Gson gson = new Gson();
		ApiJsonResponse reponse = gson.fromJson("{\"stus\":\"success\",\"atus2\":\"success\",\"ta\":\"\"}", ApiJsonResponse.class);

		Date d = new Date(1397108581693L);

		connection.init();
		// The listeners are added before login() so that the events fired during the login itself
		// are already logged.
		connection.addListener(XmppClient.Connected, new LoginListener());
		connection.addListener(XmppClient.Disconnected, new LogoutListener());
		connection.addListener(SocketConnector.StanzaReceived, new ReceivedListener());
		connection.addListener(SocketConnector.StanzaSending, new SendingListener());
		connection.addListener(PresenceModule.ContactChangedPresence, new PresenceListener());

		// The session attributes are set before login() so they are in place when login runs.
		connection.getSession().setAttribute("userBareJid", BareJid.parse("10002@xmpp.service.example"));
		connection.getSession().setAttribute("password", "");
		connection.getSession().setAttribute("socket#ServerHost", "203.0.113.10");
		connection.getSession().setAttribute("socket#ServerPort", 5222);

		System.out.println("Loging in...");
		connection.login();
	}
}
