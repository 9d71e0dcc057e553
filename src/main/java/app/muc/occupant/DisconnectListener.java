/*
 * Resets the room when a connector event arrives while the connection is down or going down.
 */
package app.muc.occupant;

import app.xmpp.core.client.Connector;
import app.xmpp.core.client.FilterCheckListener;
import app.xmpp.core.client.events.EventListener;
import app.xmpp.core.client.exceptions.ClientException;

class DisconnectListener implements EventListener<Connector.ConnectorEvent> {
    final Room room;
    final FilterCheckListener context;
    
    DisconnectListener(Room room, FilterCheckListener context) {
        this.room = room;
        this.context = context;
    }

    @Override
    public void onResult(Connector.ConnectorEvent event) throws ClientException {
        // The stage comes from the context attribute, not from the event; a missing attribute
        // counts as disconnected, and any other stage leaves the room untouched.
        Connector.Stage stage = (Connector.Stage) context.getAttribute("CONNECTOR#STAGE_KEY");
                if (stage==null || stage==Connector.Stage.disconnected 
                        || stage==Connector.Stage.disconnecting) {
                    this.room.reset();
                }
    }
    
    
}
