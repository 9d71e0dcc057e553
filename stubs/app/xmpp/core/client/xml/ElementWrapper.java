/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client.xml;

import java.util.List;

public class ElementWrapper {
    private final Element element;

    public ElementWrapper(Element element) {
        this.element = element;
    }

    public Element getElement() {
        return element;
    }

    public Element getChild(String name) {
        List<Element> children = element.getChildren(name);
        return children.isEmpty() ? null : children.get(0);
    }

    public List<Element> getChildren(String name) {
        return element.getChildren(name);
    }
}
