/*
 * Creates TLS sockets for Apache HttpClient from one SSLContext that is built on first use and
 * then shared by every socket of the instance. Sockets come either fresh from createSocket and
 * then connectSocket, or from createSocket layered over an open plain socket. Both paths check the
 * server's certificate against the host name with the browser-compatible verifier before returning
 * the socket.
 */
package com.prinovik.api.callback;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * A TLS socket factory for Apache HttpClient backed by a lazily created SSLContext that verifies server
 * certificates against the platform's default trust store.
 */
public class TlsSocketFactory implements LayeredSocketFactory, SocketFactory {
	private SSLContext sslContext = null;

	/**
	 * With null arguments, init uses the default key managers, trust managers and random source of
	 * the installed providers. Any failure is rethrown as an IOException that carries only the
	 * original message.
	 */
	private static SSLContext createSslContext() throws IOException {
		try {
			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, null, null);
			return sslContext;
		} catch (Exception ex) {
			throw new IOException(ex.getMessage());
		}
	}

	private SSLContext getSslContext() throws IOException {
		if (sslContext == null) {
			sslContext = createSslContext();
		}
		return sslContext;
	}

	@Override
	public Socket connectSocket(Socket sock, String host, int port, InetAddress localAddress, int localPort, HttpParams params) throws IOException, UnknownHostException, ConnectTimeoutException {
		int connTimeout = HttpConnectionParams.getConnectionTimeout(params);
		int soTimeout = HttpConnectionParams.getSoTimeout(params);

		InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
		// A socket passed in must be an SSLSocket, or the cast throws ClassCastException.
		SSLSocket sslsock = (SSLSocket) ((sock != null) ? sock : createSocket());

		if ((localAddress != null) || (localPort > 0)) {
			// we need to bind explicitly
			if (localPort < 0) {
				// Example: with a local address and localPort -1, the socket binds to that address
				// on a port the system picks.
				localPort = 0; // indicates "any"
			}
			InetSocketAddress isa = new InetSocketAddress(localAddress, localPort);
			sslsock.bind(isa);
		}

		// The timeouts come from the HttpParams. A connect timeout of 0 means Socket.connect waits
		// without limit.
		sslsock.connect(remoteAddress, connTimeout);
		sslsock.setSoTimeout(soTimeout);
		try {
			// The host name check runs only after connect. On failure the socket is closed before
			// the exception is rethrown, so a rejected connection is not left open.
			SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(host, sslsock);
		} catch (IOException ex) {
			try { sslsock.close(); } catch (Exception ignore) { }
			throw ex;
		}

		return sslsock;
	}

	@Override
	public Socket createSocket() throws IOException {
		return getSslContext().getSocketFactory().createSocket();
	}

	@Override
	public boolean isSecure(Socket socket) throws IllegalArgumentException {
		return true;
	}

	@Override
	public Socket createSocket(Socket socket, String server, int port, boolean autoClose) throws IOException, UnknownHostException {
		// Layers TLS over an already connected socket, for example a proxy tunnel. With autoClose,
		// closing the TLS socket also closes the one beneath it.
		SSLSocket sslSocket = (SSLSocket) getSslContext().getSocketFactory().createSocket(socket, server, port, autoClose);
		SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER.verify(server, sslSocket);
		return sslSocket;
	}

	@Override
	public boolean equals(Object o) {
		// Any two instances compare equal, and this matches hashCode, which is the same for all of
		// them.
		return (o != null) && (o.getClass().equals(TlsSocketFactory.class));
	}

	@Override
	public int hashCode() {
		return TlsSocketFactory.class.hashCode();
	}
}
