package app.launcher;

/**
 * What an activity keeps open while it lives, as the container hands it out; the activity
 * disposes of it when it is destroyed.
 */
public interface ActivityHost {
    /** The analytics log that clicks on an activity's items are logged to. */
    AnalyticsLogger logger = AnalyticsEvent.Companion;

    void dispose();

    /** Tells the host that the items it shows changed; a host that shows none has nothing to redo. */
    default void onDataChanged() {
    }
}
