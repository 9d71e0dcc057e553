/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client.protocol.stanzas;

import app.xmpp.core.client.xml.Element;

public class Message extends Stanza {
    private Message(Element element) {
        super(element);
    }

    public static Message create(Element element) {
        return new Message(element);
    }
}
