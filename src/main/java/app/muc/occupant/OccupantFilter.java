/*
 * Filter that accepts an element exactly when the owning room's matches check does; process always
 * returns null.
 */
package app.muc.occupant;

import app.xmpp.core.client.filter.Filter;
import app.xmpp.core.client.xml.Element;
import app.xmpp.core.client.xml.XMLException;

class OccupantFilter implements Filter {
    final Room room;
    
    OccupantFilter(Room room) {
        this.room = room;
    }
    
    @Override
    public Filter process(Filter packet) {
        return null;
    }
    
    @Override
    public boolean accept(Element element) throws XMLException {
        return this.room.matches(element);
    }
}
