/*
 * Serves as both the connector's resolver factory and the resolver itself; each resolve swaps the
 * requested address for the current user's XMPP server when one is known.
 */
package com.prinovik.service;

import android.util.Log;

import app.xmpp.core.client.factory.FactorySpi;
import app.xmpp.j2se.connectors.socket.SocketConnector;

import com.prinovik.api.dto.XmppIpPort;

import java.net.InetSocketAddress;

/** Points the XMPP connection at the server the backend handed this user (XmppIpCallback keeps it current). */
class ExtensionFactory implements FactorySpi<SocketConnector.HostResolver>, SocketConnector.HostResolver
{
	ExtensionFactory(PaopaoService.XmppThread xmppThread_)
	{
		xmppThread = xmppThread_;
	}

	final PaopaoService.XmppThread xmppThread;

	@Override
	public SocketConnector.HostResolver create()
	{
		return this;
	}

	@Override
	public InetSocketAddress resolve(String host, int port)
	{
		XmppIpPort server = xmppThread.app.getCurrentUser() == null ? null : xmppThread.app.getCurrentUser().getXmppServer();
		// No signed-in user, or no server, falls back to the requested host and port.
		if (server == null)
			return new InetSocketAddress(host, port);
		Log.d("xmpp", host + ":" + port + " -> " + server.getIp() + ":" + server.getPort());
		// The port goes through its text, so any port value whose text is a whole number works;
		// other text throws NumberFormatException.
		return new InetSocketAddress(server.getIp(), Integer.parseInt(String.valueOf(server.getPort())));
	}
}
