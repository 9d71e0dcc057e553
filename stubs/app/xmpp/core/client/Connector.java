/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client;

import app.xmpp.core.client.events.Event;
import app.xmpp.core.client.events.EventBus;
import app.xmpp.core.client.events.EventType;
import app.xmpp.core.client.xml.Element;

/** A connection to the server; its stage is kept in the session under STAGE_KEY. */
public abstract class Connector {
    public static final String STAGE_KEY = "CONNECTOR#STAGE_KEY";

    public enum Stage {
        connecting, connected, disconnecting, disconnected
    }

    /** A stanza read from or written to the connection. */
    public static class ConnectorEvent extends Event {
        private final Element stanza;

        public ConnectorEvent(EventType type, FilterCheckListener session, Element stanza) {
            super(type, session);
            this.stanza = stanza;
        }

        public Element getStanza() {
            return stanza;
        }
    }

    protected final EventBus eventBus;
    protected final FilterCheckListener session;

    protected Connector(EventBus eventBus, FilterCheckListener session) {
        this.eventBus = eventBus;
        this.session = session;
    }

    public Stage getStage() {
        Stage stage = (Stage) session.getAttribute(STAGE_KEY);
        return stage == null ? Stage.disconnected : stage;
    }

    protected void setStage(Stage stage) {
        session.setAttribute(STAGE_KEY, stage);
    }
}
