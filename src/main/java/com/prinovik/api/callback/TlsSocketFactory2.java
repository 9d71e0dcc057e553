/*
 * Extends the Apache SSLSocketFactory so its sockets come from its own TLS context, which trusts
 * through a ChainTrustManager built around this factory. Layered sockets are checked against the
 * host with the inherited hostname verifier.
 */
package com.prinovik.api.callback;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/**
 * Socket factory whose sockets come from its own TLS context.
 */
class TlsSocketFactory2 extends SSLSocketFactory {
    /**
     * Field initializers run after super(keyStore) returns, so this context is not yet set while
     * the superclass constructor runs.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TlsSocketFactory2 (KeyStore keyStore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(keyStore);

        TrustManager tm = new ChainTrustManager(this);

        // No key managers are given, so no client certificate is offered. The null random lets the
        // provider choose its default.
        sslContext.init(null, new TrustManager[] { tm }, null);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // Checks the TLS socket against the requested host with the inherited verifier before
        // returning it.
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket, and no hostname check is made here.
        return sslContext.getSocketFactory().createSocket();
    }
}
