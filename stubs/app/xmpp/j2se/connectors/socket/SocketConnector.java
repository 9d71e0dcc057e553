/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.j2se.connectors.socket;

import app.xmpp.core.client.BareJid;
import app.xmpp.core.client.Connector;
import app.xmpp.core.client.FilterCheckListener;
import app.xmpp.core.client.Jid;
import app.xmpp.core.client.XmppCore;
import app.xmpp.core.client.events.EventBus;
import app.xmpp.core.client.events.EventType;
import app.xmpp.core.client.exceptions.ClientException;
import app.xmpp.core.client.factory.UniversalFactory;
import app.xmpp.core.client.xml.DefaultElement;
import app.xmpp.core.client.xml.Element;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/** One plain TCP stream to the server: log in, then read stanzas on a thread of its own. */
public class SocketConnector extends Connector {
    public static final EventType StanzaReceived = new EventType("StanzaReceived");
    public static final EventType StanzaSending = new EventType("StanzaSending");

    /** Where to connect for a host and port; the application may supply its own (UniversalFactory). */
    public interface HostResolver {
        InetSocketAddress resolve(String host, int port) throws IOException;
    }

    private Socket socket;
    private Reader reader;
    private Writer writer;
    private XmlPullParser parser;
    private Thread readerThread;

    public SocketConnector(EventBus eventBus, FilterCheckListener session) {
        super(eventBus, session);
    }

    public void start() throws ClientException {
        setStage(Stage.connecting);
        BareJid user = session.getUserBareJid();
        Object host = session.getAttribute("socket#ServerHost");
        Object port = session.getAttribute("socket#ServerPort");
        try {
            HostResolver resolver = UniversalFactory.create(HostResolver.class.getName());
            // With no host set, this stub dials the address's domain directly on port 5222 unless
            // a port is given; a client following RFC 6120 first looks up the domain's
            // _xmpp-client._tcp SRV record.
            String hostName = host == null ? user.getDomain() : host.toString();
            int portNumber = port == null ? 5222 : Integer.parseInt(port.toString());
            socket = new Socket();
            socket.connect(resolver == null ? new InetSocketAddress(hostName, portNumber)
                    : resolver.resolve(hostName, portNumber), 30000);
            reader = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8);
            writer = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
            openStream(user.getDomain());
            String credentials = "\0" + user.getName() + "\0" + session.getAttribute("password");
            write("<auth xmlns='urn:ietf:params:xml:ns:xmpp-sasl' mechanism='PLAIN'>"
                    + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8)) + "</auth>");
            if (!"success".equals(readElement().getName()))
                throw new ClientException("Not authorized: " + user);
            Element features = openStream(user.getDomain());
            session.setAttribute("boundJid", Jid.parse(request("<bind xmlns='urn:ietf:params:xml:ns:xmpp-bind'/>")
                    .getFirstChild().getFirstChild().getValue()));
            if (!features.getChildren("session").isEmpty())
                request("<session xmlns='urn:ietf:params:xml:ns:xmpp-session'/>");
        } catch (IOException e) {
            throw new ClientException("Connection failed: " + e, e);
        } catch (XmlPullParserException e) {
            throw new ClientException("Bad stream: " + e, e);
        }
        setStage(Stage.connected);
        readerThread = new Thread("xmpp-reader") {
            @Override
            public void run() {
                readStanzas();
            }
        };
        readerThread.start();
    }

    /** Closes the stream; Disconnected is fired once, by whichever thread sees it close. */
    public void stop(boolean sync) {
        if (getStage() == Stage.disconnected)
            return;
        boolean reading = readerThread != null;
        setStage(Stage.disconnecting);
        try {
            write("</stream:stream>");
        } catch (IOException e) {
            // closed already
        }
        close();
        if (!reading) {
            setStage(Stage.disconnected);
            eventBus.fire(new XmppCore.CoreEvent(XmppCore.Disconnected, session));
        } else if (sync && Thread.currentThread() != readerThread) {
            try {
                readerThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public void send(Element stanza) throws ClientException {
        eventBus.fire(new ConnectorEvent(StanzaSending, session, stanza));
        try {
            write(stanza.getAsString());
        } catch (IOException e) {
            throw new ClientException("Send failed: " + e, e);
        }
    }

    private void readStanzas() {
        try {
            while (true)
                eventBus.fire(new ConnectorEvent(StanzaReceived, session, readElement()));
        } catch (Exception e) {
            // the stream ended or broke
        }
        close();
        setStage(Stage.disconnected);
        eventBus.fire(new XmppCore.CoreEvent(XmppCore.Disconnected, session));
    }

    /** Opens a stream to the domain and returns the server's features. */
    private Element openStream(String domain) throws IOException, XmlPullParserException {
        write("<?xml version='1.0'?><stream:stream xmlns='jabber:client' xmlns:stream='http://etherx.jabber.org/streams'"
                + " to='" + domain + "' version='1.0'>");
        parser = XmlPullParserFactory.newInstance().newPullParser();
        parser.setInput(reader);
        while (parser.next() != XmlPullParser.START_TAG) {
            // up to <stream:stream>
        }
        return readElement();
    }

    /** Sends an iq of type set with the given child and returns the result. */
    private Element request(String child) throws IOException, XmlPullParserException, ClientException {
        String id = "req" + System.nanoTime();
        write("<iq type='set' id='" + id + "'>" + child + "</iq>");
        Element reply;
        do {
            reply = readElement();
        } while (!id.equals(reply.getAttribute("id")));
        if (!"result".equals(reply.getAttribute("type")))
            throw new ClientException("Refused: " + reply.getAsString());
        return reply;
    }

    /** The next top-level element of the stream. */
    private Element readElement() throws IOException, XmlPullParserException {
        int event;
        while ((event = parser.next()) != XmlPullParser.START_TAG) {
            if (event == XmlPullParser.END_TAG || event == XmlPullParser.END_DOCUMENT)
                throw new EOFException("Stream closed");
        }
        return readChildren();
    }

    private Element readChildren() throws IOException, XmlPullParserException {
        Element element = new DefaultElement(parser.getName());
        for (int i = 0; i < parser.getAttributeCount(); i++)
            element.setAttribute(parser.getAttributeName(i), parser.getAttributeValue(i));
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.START_TAG)
                element.addChild(readChildren());
            else if (event == XmlPullParser.TEXT)
                text.append(parser.getText());
        }
        if (element.getChildren().isEmpty() && text.length() > 0)
            element.setValue(text.toString());
        return element;
    }

    private synchronized void write(String xml) throws IOException {
        if (writer == null)
            throw new IOException("Not connected");
        writer.write(xml);
        writer.flush();
    }

    private void close() {
        try {
            if (socket != null)
                socket.close();
        } catch (IOException e) {
            // closed already
        }
    }
}
