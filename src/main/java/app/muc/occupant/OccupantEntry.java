/*
 * Holds identifying data that is fixed at construction, plus two mutable fields, nick and
 * connection, that setters fill in later. Only jid can be read back. Nothing is checked, so null
 * arguments are stored as given.
 */
package app.muc.occupant;

import app.xmpp.core.client.BareJid;
import app.xmpp.core.client.FilterCheckListener;
import app.xmpp.core.client.OpenCameraListener2;
import app.xmpp.core.client.events.EventBus;

/** One occupant as an OccupantRegistry keeps it, keyed by its bare JID. */
public class OccupantEntry {
    private final long id;
    private final OpenCameraListener2 session;
    private final BareJid jid;
    private final String room;
    private final FilterCheckListener context;
    /**
     * Null until setNick is called; no default is assigned.
     */
    private String nick;
    private EventBus connection;

    public OccupantEntry(long id, OpenCameraListener2 session, BareJid jid, String room, FilterCheckListener context) {
        this.id = id;
        this.session = session;
        this.jid = jid;
        this.room = room;
        this.context = context;
    }

    public BareJid getJid() {
        return jid;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setConnection(EventBus connection) {
        this.connection = connection;
    }
}
