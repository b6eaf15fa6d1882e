package app.launcher;

/**
 * Told by the list's gesture source when a drag starts or ends, when the list scrolls and when
 * its host goes away.
 */
public interface ScrollCallbacks {
    void onDraggingChanged(boolean dragging);

    void onHostDetached();

    void onHostScrolled();

    void onScrollStarted();
}
