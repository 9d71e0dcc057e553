/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client;

/** The session type that app.muc.occupant keeps; none of its members are called. */
public interface OpenCameraListener2 {
}
