/*
 * matches compares only the bare JID parsed from an element's from attribute, so any resource on
 * the room's address matches, and an element with no from attribute never does.
 */
package app.muc.occupant;

import app.xmpp.core.client.BareJid;
import app.xmpp.core.client.xml.Element;

/** A room and its occupants: takes the stanzas from the room's address and forgets them all when the connection goes. */
class Room {
    final BareJid jid;
    final OccupantRegistry occupants;

    Room(BareJid jid, OccupantRegistry occupants) {
        this.jid = jid;
        this.occupants = occupants;
    }

    boolean matches(Element element) {
        String from = element.getAttribute("from");
        return from != null && jid.equals(BareJid.parse(from));
    }

    void reset() {
        occupants.reset();
        occupants.occupants.clear();
    }
}
