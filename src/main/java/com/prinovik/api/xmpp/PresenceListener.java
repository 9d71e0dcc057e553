/*
 * Prints each contact presence change to standard output: the JID, its show value and its status
 * text. When no status is set, it prints "none" in place of the status.
 */
package com.prinovik.api.xmpp;

import app.xmpp.core.client.events.EventListener;
import app.xmpp.core.client.exceptions.ClientException;
import app.xmpp.core.client.protocol.modules.presence.PresenceModule;

class PresenceListener implements EventListener<PresenceModule.PresenceEvent> {
	@Override
	public void onResult(PresenceModule.PresenceEvent event) throws ClientException {
		System.out.println(String.format("Presence received:\t %1$s is now %2$s (%3$s)", event.getJid(), event.getShow(), event.getStatus() != null ? event.getStatus() : "none"));
	}
}
