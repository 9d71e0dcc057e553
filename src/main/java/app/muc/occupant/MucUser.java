/*
 * Wraps the muc#user x extension of a stanza and reads occupant details from it. Status codes are
 * parsed once, in the constructor. Affiliation, JID, nick and role are read afresh from the item
 * child on every call, and each is null when the child or its attribute is absent.
 */
package app.muc.occupant;

import app.xmpp.core.client.Jid;
import app.xmpp.core.client.protocol.stanzas.Stanza;
import app.xmpp.core.client.xml.Element;
import app.xmpp.core.client.xml.ElementWrapper;
import app.xmpp.core.client.xml.XMLException;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MucUser extends ElementWrapper {

    private final Set<Integer> statusCodes = new HashSet<Integer>();
    
    /**
     * Returns null rather than an empty wrapper when the stanza is null or lacks the extension, so
     * callers such as Occupant must null-check the result.
     */
    public static MucUser fromStanza(Stanza stanza) throws XMLException {
        Element element = stanza==null ? null :
            stanza.getExtension(
            "x", "http://jabber.org/protocol/muc#user");
        return element==null ? null : new MucUser(element);
    }
    
    private MucUser(Element element) throws XMLException {
        super(element);
        this.parseStatusCodes();
    }
            
    private void parseStatusCodes() throws XMLException {
        // Codes go into a set, so a repeated code is stored once; a code attribute that is not a
        // decimal integer makes parseInt throw NumberFormatException out of the constructor.
        List<Element> elements = this.getChildren("status");
        if (elements!=null) {
            for (Element element : elements) {
                String code = element.getAttribute("code");
                if (code!=null)
                    this.statusCodes.add(Integer.parseInt(code));
            }
        }
    }
    
    public Affiliation getAffiliation() throws XMLException {
        Affiliation affiliation = null;
        Element element = this.getChild("item");
        if (element!=null) {
            String value = element.getAttribute("affiliation");
            if (value!=null)
                affiliation = Affiliation.valueOf(value);
        }
        return affiliation;
    }
    
    public Jid getJid() throws XMLException {
        Jid jid = null;
        Element element = this.getChild("item");
        if (element!=null) {
            String value = element.getAttribute("jid");
            if (value!=null)
                jid = Jid.parse(value);
        }
        return jid;
    }
    
    public String getNick() throws XMLException {
        String nick = null;
        Element element = this.getChild("item");
        if (element!=null) 
            nick = element.getAttribute("nick");
        return nick;        
    }
    
    public Role getRole() throws XMLException {
        Role role = null;
        Element element = this.getChild("item");
        if (element!=null) {
            String value = element.getAttribute("role");
            // Role.valueOf matches the lowercase constant names exactly, so for example
            // role="Moderator" throws IllegalArgumentException instead of returning null.
            if (value!=null)
                role = Role.valueOf(value);
        }
        return role;                
    }

    /**
     * @return the statusCodes
     */
    public Set<Integer> getStatusCodes() {
        return statusCodes;
    }
}
