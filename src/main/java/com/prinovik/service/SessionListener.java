/*
 * Logs the session's bound JID as online under the "xmpp" tag for each presence event it is
 * handed; nothing else is read or changed.
 */
package com.prinovik.service;

import android.util.Log;

import app.xmpp.core.client.events.EventListener;
import app.xmpp.core.client.exceptions.ClientException;
import app.xmpp.core.client.protocol.modules.presence.PresenceModule;

class SessionListener implements EventListener<PresenceModule.PresenceEvent>
{
	SessionListener(PaopaoService.XmppThread xmppThread_)
	{
		xmppThread = xmppThread_;
	}

	final PaopaoService.XmppThread xmppThread;

	@Override
	public void onResult(PresenceModule.PresenceEvent event) throws ClientException
	{
		Log.d("xmpp", event.getSession().getBoundJid() + " is online.");
	}
}
