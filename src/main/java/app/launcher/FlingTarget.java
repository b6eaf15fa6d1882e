package app.launcher;

/**
 * A scrolling view that can be flung. Views scroll either by a fling on their own axis or by
 * scrollBy; each does nothing unless the view overrides it.
 */
public interface FlingTarget {
    /** Starts a fling; false when nothing moves. */
    default boolean fling(float velocity) {
        return false;
    }

    /** Stops a fling in progress. */
    default void abortFling() {
    }

    /** How far one unit of vertical scroll moves the view. */
    default float getVerticalScrollFactor() {
        return 1f;
    }

    /** How far the view can scroll. */
    default int getScrollRange() {
        return 0;
    }

    /** Flings the view along the axis it scrolls on; false when nothing moves. */
    default boolean scrollBy(float velocity) {
        return fling(velocity);
    }
}
