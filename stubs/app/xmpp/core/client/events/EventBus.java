/* Stand-in for the XMPP client library the app names (not served): called members only; see stubs/app/xmpp/j2se/XmppClient. */
package app.xmpp.core.client.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Hands each event to the listeners of its type, in the order they were added. */
public class EventBus {
    private final Map<EventType, List<EventListener<?>>> listeners = new HashMap<EventType, List<EventListener<?>>>();

    public synchronized void addListener(EventType type, EventListener<?> listener) {
        if (!listeners.containsKey(type))
            listeners.put(type, new ArrayList<EventListener<?>>());
        listeners.get(type).add(listener);
    }

    @SuppressWarnings("unchecked")
    public void fire(Event event) {
        List<EventListener<?>> targets;
        synchronized (this) {
            targets = new ArrayList<EventListener<?>>(listeners.containsKey(event.getType())
                    ? listeners.get(event.getType()) : new ArrayList<EventListener<?>>());
        }
        for (EventListener<?> listener : targets) {
            try {
                ((EventListener<Event>) listener).onResult(event);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
