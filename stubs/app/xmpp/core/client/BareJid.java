/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client;

/** An address without resource: local@domain. */
public class BareJid {
    private final String localpart;
    private final String domain;

    BareJid(String localpart, String domain) {
        this.localpart = localpart;
        this.domain = domain;
    }

    public static BareJid parse(String jid) {
        int slash = jid.indexOf('/');
        String bare = slash < 0 ? jid : jid.substring(0, slash);
        int at = bare.indexOf('@');
        return new BareJid(at < 0 ? null : bare.substring(0, at), bare.substring(at + 1));
    }

    public String getName() {
        return localpart;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof BareJid && toString().equals(obj.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return localpart == null ? domain : localpart + "@" + domain;
    }
}
