/*
 * Handles each connector event in one pass: it keeps message stanzas with a body, converts and
 * saves the message, bumps the feed notice counters for notice messages, starts a media thread,
 * then alerts in the app or posts a notification. Any exception stops the remaining steps and is
 * only logged.
 */
package com.prinovik.service;

import android.util.Log;

import app.xmpp.core.client.Connector;
import app.xmpp.core.client.events.EventListener;
import app.xmpp.core.client.exceptions.ClientException;

import java.util.HashMap;

import com.google.gson.Gson;
import com.prinovik.android.utils.PrefsHelper;
import com.prinovik.dao.gen.Message2;
import com.prinovik.message.ImMessage;
import com.prinovik.message.MessageFactory;

/** Stores each chat message that arrives, hands it on to the screens and alerts the user. */
class MessageReceivedListener implements EventListener<Connector.ConnectorEvent>
{
	MessageReceivedListener(PaopaoService.XmppThread xmppThread_)
	{
		xmppThread = xmppThread_;
	}

	final PaopaoService.XmppThread xmppThread;

	@Override
	public void onResult(Connector.ConnectorEvent event) throws ClientException
	{
		// Stanzas other than message, and messages without a body element, are ignored.
		if (!"message".equals(event.getStanza().getName()) || event.getStanza().getChildren("body").isEmpty())
			return;
		try {
			ImMessage message = MessageFactory.toRecord(event);
			Message2 record = MessageFactory.toRecord(message, Short.valueOf((short) 0));
			// Saved first, so a failure later in this method still leaves the message stored.
			xmppThread.app.getContentDao().saveMessage(record);
			String notice = record.getExtra();
			if ("dynamic_comment".equals(notice) || "dynamic_follower".equals(notice)) {
				// The server's notices of a new comment on one's post and a new post of one followed: the
				// counts that the feed's screens read and reset, with the posts that have new comments.
				PrefsHelper prefs = new PrefsHelper(xmppThread.app.getApplicationContext(), "dynamic" + xmppThread.app.getCurrentUser().getUid());
				prefs.setInt(notice, prefs.getInt(notice, 0) + 1);
				if ("dynamic_comment".equals(notice)) {
					// The ids are kept as a JSON object used as a set: a second comment on the
					// same post keeps one entry.
					HashMap<String, Object> ids = new Gson().fromJson(prefs.getString("dynamic_comment_ids", "{}"), HashMap.class);
					ids.put(String.valueOf(record.getAid()), 1);
					prefs.setString("dynamic_comment_ids", new Gson().toJson(ids));
				}
			}
			xmppThread.new MediaDownloadThread(record).start();
			if (xmppThread.service.isAppInForeground()) {
				xmppThread.alertIfNeeded();
			} else {
				xmppThread.showNotification(message);
			}
		} catch (Exception e) {
			Log.e("mess", "received: " + e);
		}
	}
}
