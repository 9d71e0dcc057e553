/*
 * Concrete registry whose factory builds entries numbered from a shared static counter and
 * carrying this registry's session, context and connection.
 */
package app.muc.occupant;

import app.xmpp.core.client.BareJid;

public class DefaultOccupantRegistry extends OccupantRegistry {

    protected static long nextId = 1L;
    
        public DefaultOccupantRegistry() {
            super();
        }

        @Override
        public OccupantEntry createOccupant(BareJid jid, String room, String nick) {
            // Post-increment, so the first entry gets id 1 and the next gets 2.
            OccupantEntry occupant = new OccupantEntry(nextId++, session, jid, room, context);
            occupant.setNick(nick);
            occupant.setConnection(connection);
            return occupant;
        }
}
