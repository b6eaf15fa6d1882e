package app.launcher;

/**
 * Told when a watched state changes (active, and whether it was an update), and when it is reset.
 */
public interface ChangeListener {
    void reset();

    default void onChanged(boolean active, boolean updated) {
    }

    /** A change of one kind to value. */
    default void onChange(int kind, Object value) {
    }
}
