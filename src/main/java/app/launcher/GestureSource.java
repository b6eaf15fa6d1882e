package app.launcher;

/**
 * The list's gesture source: listeners are told when a drag starts or ends and when the list
 * scrolls.
 */
public class GestureSource {
    public final ListenerList<ScrollCallbacks> listeners = new ListenerList<>();
}
