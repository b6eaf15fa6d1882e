package app.launcher;

/**
 * Makes the listener of an HTTP call's events; NONE listens to none.
 */
public interface EventListenerFactory {
    EventListenerFactory NONE = call -> null;

    Object create(Object call);
}
