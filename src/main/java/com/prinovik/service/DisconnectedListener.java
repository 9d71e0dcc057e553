/*
 * Handles the client's Disconnected event. Setting xmppState to -1 and clearing loginInProgress
 * together let XmppThread.run start a new login on its next pass. It then closes the connection
 * and broadcasts state -1.
 */
package com.prinovik.service;

import android.content.Intent;
import android.util.Log;

import app.xmpp.core.client.XmppCore;
import app.xmpp.core.client.events.EventListener;
import app.xmpp.core.client.exceptions.ClientException;

import com.prinovik.activity.MainActivity;
import com.prinovik.application.MyApplication;

class DisconnectedListener implements EventListener<XmppCore.CoreEvent>
{
	DisconnectedListener(PaopaoService.XmppThread xmppThread_)
	{
		xmppThread = xmppThread_;
	}

	final PaopaoService.XmppThread xmppThread;

	@Override
	public void onResult(XmppCore.CoreEvent packetEvent) throws ClientException
	{
		Log.d("connect", xmppThread.connection.getSession().getAttribute("userBareJid") + " disconnect.");
		xmppThread.app.xmppState = -1;
		xmppThread.loginInProgress = false;
		xmppThread.connection.disconnect(true);
		// The action is MainActivity's class name, the same action used for every state broadcast
		// in this package.
		Intent intent = new Intent(MainActivity.class.getName());
		intent.putExtra("xmpp_state", -1);
		MyApplication.getInstance().sendBroadcast(intent);
	}
}
