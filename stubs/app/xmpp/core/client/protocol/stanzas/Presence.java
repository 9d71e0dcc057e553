/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client.protocol.stanzas;

import app.xmpp.core.client.BareJid;
import app.xmpp.core.client.xml.Element;

public class Presence extends Stanza {
    private Presence(Element element) {
        super(element);
    }

    public static Presence create(Element element) {
        return new Presence(element);
    }

    /** The bare address the presence came from (a room, for a room's presence), or null. */
    public BareJid getInfo() {
        String from = getElement().getAttribute("from");
        return from == null ? null : BareJid.parse(from);
    }
}
