package app.launcher;

/** The colors stored for each theme, by theme id. */
public final class ThemeColorStore implements ThemeColorSink {
    public final java.util.Map<String, Object> colors = new java.util.concurrent.ConcurrentHashMap<>();
}
