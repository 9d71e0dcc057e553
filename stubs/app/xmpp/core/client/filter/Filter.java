/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client.filter;

import app.xmpp.core.client.xml.Element;
import app.xmpp.core.client.xml.XMLException;

public interface Filter {
    Filter process(Filter packet);

    boolean accept(Element element) throws XMLException;
}
