/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client.xml;

import app.xmpp.core.client.exceptions.ClientException;

public class XMLException extends ClientException {
    public XMLException(String message) {
        super(message);
    }
}
