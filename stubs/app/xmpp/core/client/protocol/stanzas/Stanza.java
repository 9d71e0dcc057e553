/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client.protocol.stanzas;

import app.xmpp.core.client.xml.Element;
import app.xmpp.core.client.xml.ElementWrapper;

public class Stanza extends ElementWrapper {
    protected Stanza(Element element) {
        super(element);
    }

    /** The child with that name and namespace, or null. */
    public Element getExtension(String name, String xmlns) {
        for (Element child : getChildren(name))
            if (xmlns.equals(child.getAttribute("xmlns")))
                return child;
        return null;
    }
}
