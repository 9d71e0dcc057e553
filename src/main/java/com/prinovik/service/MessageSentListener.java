/*
 * Logs each stanza it is handed, as full text under the "xmpp" tag; it changes no state and reads
 * nothing from the XMPP thread it is given.
 */
package com.prinovik.service;

import android.util.Log;

import app.xmpp.core.client.Connector;
import app.xmpp.core.client.events.EventListener;
import app.xmpp.core.client.exceptions.ClientException;

class MessageSentListener implements EventListener<Connector.ConnectorEvent>
{
	MessageSentListener(PaopaoService.XmppThread xmppThread_)
	{
		xmppThread = xmppThread_;
	}

	final PaopaoService.XmppThread xmppThread;

	@Override
	public void onResult(Connector.ConnectorEvent event) throws ClientException
	{
		Log.d("xmpp", "SENDING: " + event.getStanza().getAsString());
	}
}
