package app.launcher;

/** How app usage is judged in the usage summary: the thresholds that sort apps by how often they are used. */
public final class UsageConfig {
    public final UsageThresholds thresholds;

    public UsageConfig(UsageThresholds thresholds) {
        this.thresholds = thresholds;
    }

    public UsageConfig() {
        this(new UsageThresholds(UsageThresholds.DEFAULT_OFTEN_THRESHOLD));
    }
}
