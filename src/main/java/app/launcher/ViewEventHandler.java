package app.launcher;

/** Handles events of a view: a press to preload for, a slider's value, a clicked item. */
public interface ViewEventHandler {
    /** Prepares for the event; true when the event is consumed. */
    boolean preload(ViewEvent event);

    default void onValueChanged(int oldValue, float newValue) {
    }

    default void onItemClicked(int index) {
    }
}
