/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client.factory;

import java.util.HashMap;
import java.util.Map;

/** Lets the application supply its own implementation of a library type, by the type's name. */
public class UniversalFactory {
    private static final Map<String, FactorySpi<?>> factories = new HashMap<String, FactorySpi<?>>();

    public static synchronized void setSpi(String name, FactorySpi<?> factory) {
        factories.put(name, factory);
    }

    /** Null when no factory is set for the name. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> T create(String name) {
        FactorySpi<?> factory = factories.get(name);
        return factory == null ? null : (T) factory.create();
    }
}
