/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client.events;

import app.xmpp.core.client.FilterCheckListener;

public class Event {
    private final EventType type;
    private final FilterCheckListener session;

    public Event(EventType type, FilterCheckListener session) {
        this.type = type;
        this.session = session;
    }

    public EventType getType() {
        return type;
    }

    public FilterCheckListener getSession() {
        return session;
    }
}
