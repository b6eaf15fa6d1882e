package app.launcher;

/** Usage counts above oftenThreshold mark an app as often used. */
public final class UsageThresholds {
    /**
     * Chosen value: the tree holds no threshold anywhere, so an app launched more than 10 times
     * counts as often used.
     */
    public static final int DEFAULT_OFTEN_THRESHOLD = 10;

    public final int oftenThreshold;

    public UsageThresholds(int oftenThreshold) {
        this.oftenThreshold = oftenThreshold;
    }
}
