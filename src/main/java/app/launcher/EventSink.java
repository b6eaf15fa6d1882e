package app.launcher;

/** Takes events dispatched to it. */
public interface EventSink {
}
