package app.launcher;

/** An event that a broadcaster hands to each of its listeners. */
public interface BroadcastEvent {
    void sendTo(Object listener);
}
