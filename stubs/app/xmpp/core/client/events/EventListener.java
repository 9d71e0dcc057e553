/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client.events;

import app.xmpp.core.client.exceptions.ClientException;

public interface EventListener<E extends Event> {
    void onResult(E event) throws ClientException;
}
