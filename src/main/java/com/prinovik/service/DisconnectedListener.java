package com.prinovik.service;

import android.content.Intent;
import android.util.Log;

import b.f.a.a.j;

import com.prinovik.activity.MainActivity;
import com.prinovik.application.MyApplication;

class DisconnectedListener implements b.f.a.a.e.d<j.a_2>
{
	DisconnectedListener(PaopaoService.XmppThread xmppThread_)
	{
		xmppThread = xmppThread_;
	}

	final PaopaoService.XmppThread xmppThread;

	@Override
	public void a(j.a_2 packetEvent) throws b.f.a.a.c.a_2
	{
		Log.d("connect", xmppThread.connection.f().b("userBareJid") + " disconnect.");
		xmppThread.app.xmppState = -1;
		xmppThread.loginInProgress = false;
		xmppThread.connection.a(true);
		Intent intent = new Intent(MainActivity.class.getName());
		intent.putExtra("xmpp_state", -1);
		MyApplication.getInstance().sendBroadcast(intent);
	}
}
