/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client.xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DefaultElement implements Element {
    private final String name;
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();
    private final List<Element> children = new ArrayList<Element>();
    private String value;

    public DefaultElement(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, String value) {
        if (value == null)
            attributes.remove(name);
        else
            attributes.put(name, value);
    }

    public List<Element> getChildren() {
        return children;
    }

    public List<Element> getChildren(String name) {
        List<Element> found = new ArrayList<Element>();
        for (Element child : children)
            if (child.getName().equals(name))
                found.add(child);
        return found;
    }

    public Element getFirstChild() {
        return children.isEmpty() ? null : children.get(0);
    }

    public void addChild(Element child) {
        children.add(child);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAsString() {
        StringBuilder xml = new StringBuilder("<").append(name);
        for (Map.Entry<String, String> attribute : attributes.entrySet())
            xml.append(' ').append(attribute.getKey()).append("=\"").append(escape(attribute.getValue())).append('"');
        if (value == null && children.isEmpty())
            return xml.append("/>").toString();
        xml.append('>');
        if (value != null)
            xml.append(escape(value));
        for (Element child : children)
            xml.append(child.getAsString());
        return xml.append("</").append(name).append('>').toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
