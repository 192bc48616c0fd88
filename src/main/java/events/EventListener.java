/*
 * Declares a generic listener whose one method takes an Event.
 */
package events;

public interface EventListener<T> {

    void onEvent(Event event);
}
