/*
 * Defines registering a listener for an event Class, optionally with an Executor, and removing it
 * again.
 */
package events;

import java.util.concurrent.Executor;

public interface EventBus {

    void unsubscribe(Class type, EventListener listener);

    void subscribe(Class type, EventListener listener);

    void subscribeOn(Class type, Executor executor, EventListener listener);
}
