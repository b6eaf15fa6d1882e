package app.launcher;

/** A second type under which an observer binding is also found. */
public interface ObserverMarker {
}
