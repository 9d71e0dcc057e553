/*
 * Stand-in for the XMPP client library that the app names (b.f.a.a / b.f.b when obfuscated); the
 * library is not served. A small client of our own, called members only: plain c2s, SASL PLAIN,
 * resource binding, stanzas as they are (the app carries its data in message attributes, which
 * Smack drops), against Debian's prosody on this machine (stubs/xmpp/prosody.sh).
 */
package app.xmpp.j2se;

import app.xmpp.core.client.Connector;
import app.xmpp.core.client.XmppCore;
import app.xmpp.core.client.exceptions.ClientException;
import app.xmpp.core.client.protocol.modules.presence.PresenceModule;
import app.xmpp.core.client.protocol.stanzas.Presence;
import app.xmpp.core.client.protocol.stanzas.Stanza;
import app.xmpp.core.client.xml.DefaultElement;
import app.xmpp.j2se.connectors.socket.SocketConnector;

/**
 * Set the session's "userBareJid", "password" and, where the server is not the address's domain,
 * "socket#ServerHost" and "socket#ServerPort", then log in. Connected and Disconnected are fired
 * once per connection; a login that fails fires Disconnected too.
 */
public class XmppClient extends XmppCore {
    private volatile SocketConnector connector;

    public void init() {
        addListener(SocketConnector.StanzaReceived, new PresenceModule(eventBus));
    }

    /** Logs in on a thread of its own. */
    public void login() throws ClientException {
        login(false);
    }

    /** With sync, returns once connected or throws; without, logs in on a thread of its own. */
    public void login(boolean sync) throws ClientException {
        if (!sync) {
            new Thread("xmpp-login") {
                @Override
                public void run() {
                    try {
                        login(true);
                    } catch (ClientException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
            return;
        }
        SocketConnector connector = new SocketConnector(eventBus, session);
        this.connector = connector;
        try {
            connector.start();
            Presence presence = Presence.create(new DefaultElement("presence"));
            eventBus.fire(new PresenceModule.PresenceEvent(PresenceModule.BeforeInitialPresence, session, presence));
            connector.send(presence.getElement());
        } catch (ClientException e) {
            connector.stop(true);
            throw e;
        }
        eventBus.fire(new CoreEvent(Connected, session));
    }

    public void disconnect() throws ClientException {
        disconnect(false);
    }

    /** With sync, returns once the connection is closed. Does nothing when not connected. */
    public void disconnect(boolean sync) throws ClientException {
        if (connector != null)
            connector.stop(sync);
    }

    @Override
    public boolean isConnected() {
        return connector != null && connector.getStage() == Connector.Stage.connected;
    }

    @Override
    public void send(Stanza stanza) throws ClientException {
        if (!isConnected())
            throw new ClientException("Not connected");
        connector.send(stanza.getElement());
    }
}
