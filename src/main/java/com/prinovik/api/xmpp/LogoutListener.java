/*
 * Prints a line to standard output with the local part of the session user's bare JID each time
 * XmppDemo's client reports a Disconnected event.
 */
package com.prinovik.api.xmpp;

import app.xmpp.core.client.XmppCore;
import app.xmpp.core.client.events.EventListener;
import app.xmpp.core.client.exceptions.ClientException;

class LogoutListener implements EventListener<XmppCore.CoreEvent> {
	@Override
	public void onResult(XmppCore.CoreEvent event) throws ClientException {
		System.out.println("---" + event.getSession().getUserBareJid().getName() + "退出-----");
	}
}
