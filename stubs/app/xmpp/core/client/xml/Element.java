/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client.xml;

import java.util.List;

/** An XML element: a stanza or a part of one. */
public interface Element {
    String getName();

    String getAttribute(String name);

    /** A null value removes the attribute. */
    void setAttribute(String name, String value);

    List<Element> getChildren();

    List<Element> getChildren(String name);

    Element getFirstChild();

    void addChild(Element child);

    String getValue();

    void setValue(String value);

    String getAsString();
}
