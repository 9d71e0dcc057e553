package com.prinovik.service;

import android.util.Log;

import app.xmpp.core.client.Connector;
import app.xmpp.core.client.events.EventListener;
import app.xmpp.core.client.exceptions.ClientException;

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
		if (!"message".equals(event.getStanza().getName()) || event.getStanza().getChildren("body").isEmpty())
			return;
		try {
			ImMessage message = MessageFactory.toRecord(event);
			Message2 record = MessageFactory.toRecord(message, Short.valueOf((short) 0));
			xmppThread.app.getContentDao().saveMessage(record);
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
