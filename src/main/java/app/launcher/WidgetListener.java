package app.launcher;

/** Listens to the home screen's widgets. */
public interface WidgetListener {
    /** Told when the active media player changes (null when none plays). */
    default void onStateChanged(MediaPlayerInfo player) {
    }

    /** Told when a group of the home screen changes: its old and new apps, the added and the removed ones. */
    default void onSectionUpdated(AppGroup group, java.util.List oldItems, java.util.List newItems, java.util.List added, java.util.List removed, boolean replaced) {
    }
}
