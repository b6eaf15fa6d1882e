package app.launcher;

/** What identifies a placed widget to measure: its app widget id. */
public final class WidgetKey {
    public final int widgetId;

    public WidgetKey(int widgetId) {
        this.widgetId = widgetId;
    }
}
