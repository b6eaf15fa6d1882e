package app.launcher;

/** Resolves activity info for the launcher's items. The constructor only keeps references. */
public class ActivityInfoResolver {
    public final SerialTypeMarker serialTypeMarker;
    public final ActivityInfoHolder activityInfoHolder;

    public ActivityInfoResolver(SerialTypeMarker serialTypeMarker, ActivityInfoHolder activityInfoHolder) {
        this.serialTypeMarker = serialTypeMarker;
        this.activityInfoHolder = activityInfoHolder;
    }
}
