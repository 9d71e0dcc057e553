/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client;

/** A full address: local@domain/resource. */
public class Jid {
    private final BareJid bareJid;
    private final String resource;

    private Jid(BareJid bareJid, String resource) {
        this.bareJid = bareJid;
        this.resource = resource;
    }

    public static Jid parse(String jid) {
        int slash = jid.indexOf('/');
        return new Jid(BareJid.parse(jid), slash < 0 ? null : jid.substring(slash + 1));
    }

    @Override
    public String toString() {
        return resource == null ? bareJid.toString() : bareJid + "/" + resource;
    }
}
