/*
 * Represents one room occupant whose identity is a per-instance number. Its affiliation and role
 * come from the presence stanza given to setRoom, parsed lazily, cached once found, and reported
 * as none when absent or unparsable.
 */
package app.muc.occupant;

import app.xmpp.core.client.protocol.stanzas.Presence;
import app.xmpp.core.client.xml.XMLException;

public class Occupant {
    
    private static long counter = 0L;
    private long id;
    private Affiliation affiliation;
    private Role role;
    private Presence room;
    {
        // The instance initializer pre-increments a static counter, so the first occupant gets id
        // 1 and the next 2; equals and hashCode compare only this id.
        this.id = ++counter;
    }
    
    @Override
    public int hashCode() {
        return ("occupant"+this.id).hashCode();
    }
    
    @Override
    public boolean equals(Object obj) {
        return obj==this ?
                true : obj instanceof Occupant ?
                        ((Occupant)obj).id==this.id : false;
    }
    
    public void setRoom(Presence room) {
        // Clears the cached values so that the next getter call re-reads them from the new
        // presence.
        this.affiliation = null;
        this.role = null;
        this.room = room;
    }
    
    public Affiliation getAffiliation() {
        Affiliation affiliation = null;
        try {
            if (this.affiliation==null) {
                // First try to set the affiliation from the x-element extension in the presence stanza
                MucUser X = MucUser.fromStanza(this.room);
                if (X!=null)
                    this.affiliation = X.getAffiliation();
            }
            // A null result is not cached, so a presence without the extension is re-parsed on
            // every call.
            affiliation = this.affiliation==null ? Affiliation.none : this.affiliation;
        }
        catch (XMLException ex) {
            affiliation = Affiliation.none;
        }
        return affiliation;
    }
    
    public String getRoomName() throws XMLException {
        // Needs a non-null presence from setRoom; otherwise this dereferences null.
        return this.room.getInfo().getName();
    }
    
    public Presence getRoom() {
        return this.room;
    }
    
    public Role getRole() {
        Role role = null;
        try {
            if (this.role==null) {
                // First try to set the role from the x-element extension in the presence stanza
                MucUser X = MucUser.fromStanza(this.room);
                if (X!=null)
                    this.role = X.getRole();
            }
            role = this.role==null ? Role.none : this.role;
        }
        catch (XMLException ex) {
            role = Role.none;
        }
        return role;
    }            
}
