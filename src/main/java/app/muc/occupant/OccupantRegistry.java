/*
 * Abstract store of occupant entries keyed by bare JID, together with the connection, session and
 * context that subclasses pass into each entry they create. The package-private setters must run
 * before createOccupant, because the default subclass copies whatever these fields hold at that
 * moment.
 */
package app.muc.occupant;

import app.xmpp.core.client.BareJid;
import app.xmpp.core.client.FilterCheckListener;
import app.xmpp.core.client.OpenCameraListener2;
import app.xmpp.core.client.events.EventBus;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public abstract class OccupantRegistry {
    protected EventBus connection;
    protected OpenCameraListener2 session;
    protected FilterCheckListener context;
    protected final Map<BareJid,OccupantEntry> occupants = new HashMap<BareJid,OccupantEntry>();
    
    public OccupantRegistry() {
        // Do nothing
    }

    /**
     * In the default subclass this only builds an entry; the entry is not stored until addOccupant
     * is called.
     */
    protected abstract OccupantEntry createOccupant(BareJid jid, String room, String nick);
    
    protected void reset() {
    }
    
    public void addOccupant(OccupantEntry occupant) {
        // A second entry with the same JID replaces the first, so the map holds one entry per bare
        // JID.
        this.occupants.put(occupant.getJid(), occupant);
    }
    
    public boolean removeOccupant(OccupantEntry occupant) {
        // Removes by JID, so any entry stored under that JID is dropped, not just this instance;
        // true means something was removed.
        return this.occupants.remove(occupant.getJid()) != null;
    }    

    public OccupantEntry getOccupant(BareJid jid) {
        return this.occupants.get(jid);
    }
    
    public boolean hasOccupant(BareJid jid) {
        return this.occupants.containsKey(jid);
    }    
    
    /**
     * @param connection the connection to set
     */
    void setConnection(EventBus connection) {
        this.connection = connection;
    }
    /**
     * @param session the session to set
     */
    void setSession(OpenCameraListener2 session) {
        this.session = session;
    }
    /**
     * @param context the context to set
     */
    void setContext(FilterCheckListener context) {
        this.context = context;
    }
    /**
     * @return the connection
     */
    EventBus getConnection() {
        return connection;
    }
    /**
     * @return the session
     */
    OpenCameraListener2 getSession() {
        return session;
    }
    
    public Collection<OccupantEntry> getOccupants() {
        // This is the map's live values view, not a copy.
        return this.occupants.values();
    }

    /**
     * @return the context
     */
    FilterCheckListener getContext() {
        return context;
    }
}
