/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client;

import app.xmpp.core.client.events.Event;
import app.xmpp.core.client.events.EventBus;
import app.xmpp.core.client.events.EventListener;
import app.xmpp.core.client.events.EventType;
import app.xmpp.core.client.exceptions.ClientException;
import app.xmpp.core.client.protocol.stanzas.Stanza;

/** A client: its session, its listeners, and the Connected and Disconnected events. */
public abstract class XmppCore {
    public static final EventType Connected = new EventType("Connected");
    public static final EventType Disconnected = new EventType("Disconnected");

    public static class CoreEvent extends Event {
        public CoreEvent(EventType type, FilterCheckListener session) {
            super(type, session);
        }
    }

    protected final EventBus eventBus = new EventBus();
    protected final FilterCheckListener session = new FilterCheckListener();

    public <E extends Event> void addListener(EventType type, EventListener<E> listener) {
        eventBus.addListener(type, listener);
    }

    public FilterCheckListener getSession() {
        return session;
    }

    public abstract boolean isConnected();

    public abstract void send(Stanza stanza) throws ClientException;
}
