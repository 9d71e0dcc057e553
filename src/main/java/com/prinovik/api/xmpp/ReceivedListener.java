/*
 * Prints to standard output every stanza the socket connector receives, as XML text, prefixed with
 * the local part of the session user's bare JID.
 */
package com.prinovik.api.xmpp;

import app.xmpp.core.client.Connector;
import app.xmpp.core.client.events.EventListener;
import app.xmpp.core.client.exceptions.ClientException;

class ReceivedListener implements EventListener<Connector.ConnectorEvent> {
	@Override
	public void onResult(Connector.ConnectorEvent event) throws ClientException {
		System.out.println(event.getSession().getUserBareJid().getName() + "RECEIVED: " + event.getStanza().getAsString());
	}
}
