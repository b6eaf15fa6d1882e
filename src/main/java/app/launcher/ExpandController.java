package app.launcher;

/** Controls the expanding of home items. The constructor only keeps references. */
public class ExpandController {
    public final PreferenceStore preferenceStore;
    public final CollectorHost collectorHost;
    public final ExpandState expandState;
    public final ProfileSource profileSource;
    public final ExpandAnimator expandAnimator;
    public final ExpandListener expandListener;

    public ExpandController(PreferenceStore preferenceStore, CollectorHost collectorHost, ExpandState expandState, ProfileSource profileSource, ExpandAnimator expandAnimator, ExpandListener expandListener) {
        this.preferenceStore = preferenceStore;
        this.collectorHost = collectorHost;
        this.expandState = expandState;
        this.profileSource = profileSource;
        this.expandAnimator = expandAnimator;
        this.expandListener = expandListener;
    }
}
