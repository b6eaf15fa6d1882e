package app.launcher;

import java.util.List;

/**
 * Counts of the events the event store dropped, per log source and reason, for the window they
 * were counted in; defaultCount is a count not yet recorded.
 */
public final class ClientMetrics {
    public static final int defaultCount = 0;

    public final Object window;
    public final List<Object> sourceMetrics;
    public final Object globalMetrics;
    public final String appNamespace;

    public ClientMetrics(Object window, List<Object> sourceMetrics, Object globalMetrics, String appNamespace) {
        this.window = window;
        this.sourceMetrics = sourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
