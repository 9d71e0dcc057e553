/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client.protocol.modules.presence;

import app.xmpp.core.client.Connector;
import app.xmpp.core.client.FilterCheckListener;
import app.xmpp.core.client.Jid;
import app.xmpp.core.client.events.Event;
import app.xmpp.core.client.events.EventBus;
import app.xmpp.core.client.events.EventListener;
import app.xmpp.core.client.events.EventType;
import app.xmpp.core.client.protocol.stanzas.Presence;
import app.xmpp.core.client.xml.Element;

/** Turns received presence stanzas into ContactChangedPresence events; the client fires BeforeInitialPresence. */
public class PresenceModule implements EventListener<Connector.ConnectorEvent> {
    public static final EventType BeforeInitialPresence = new EventType("BeforeInitialPresence");
    public static final EventType ContactChangedPresence = new EventType("ContactChangedPresence");

    public static class PresenceEvent extends Event {
        private final Presence presence;

        public PresenceEvent(EventType type, FilterCheckListener session, Presence presence) {
            super(type, session);
            this.presence = presence;
        }

        /** Who the presence is from; null for the client's own initial presence. */
        public Jid getJid() {
            String from = presence.getElement().getAttribute("from");
            return from == null ? null : Jid.parse(from);
        }

        /** "unavailable", or the show value (away, chat, dnd, xa), or "online". */
        public String getShow() {
            Element show = presence.getChild("show");
            return "unavailable".equals(presence.getElement().getAttribute("type")) ? "unavailable"
                    : show != null ? show.getValue() : "online";
        }

        public String getStatus() {
            Element status = presence.getChild("status");
            return status == null ? null : status.getValue();
        }
    }

    private final EventBus eventBus;

    public PresenceModule(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onResult(Connector.ConnectorEvent event) {
        if ("presence".equals(event.getStanza().getName()))
            eventBus.fire(new PresenceEvent(ContactChangedPresence, event.getSession(), Presence.create(event.getStanza())));
    }
}
