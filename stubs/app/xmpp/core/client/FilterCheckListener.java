/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The session's settings and state: "userBareJid", "password", "socket#ServerHost", "socket#ServerPort", the stage. */
public class FilterCheckListener {
    private final Map<String, Object> attributes = Collections.synchronizedMap(new HashMap<String, Object>());

    public Object getAttribute(String key) {
        return attributes.get(key);
    }

    public void setAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public BareJid getUserBareJid() {
        return (BareJid) getAttribute("userBareJid");
    }

    /** The full address the server bound for this connection. */
    public Jid getBoundJid() {
        return (Jid) getAttribute("boundJid");
    }
}
