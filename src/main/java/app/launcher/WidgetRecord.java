package app.launcher;

/** A row of the Widget table: a widget placed in the launcher, its provider, user, size and flags. */
public final class WidgetRecord {
    public final int id;
    public final String packageName;
    public final String className;
    public final long user;
    public final long timeStamp;
    public final int widgetId;
    public final String label;
    public final Object normalizedLabel;
    public final String sectionLabel;
    public final int width;
    public final int height;
    public final int flags;
    public int alignment;
    /** How long the widget's appearance animates, once measured. */
    public Object loadTime;

    public WidgetRecord(int id, String packageName, String className, long user, long timeStamp, int widgetId, String label, Object normalizedLabel, String sectionLabel, int width, int height, int flags) {
        this.id = id;
        this.packageName = packageName;
        this.className = className;
        this.user = user;
        this.timeStamp = timeStamp;
        this.widgetId = widgetId;
        this.label = label;
        this.normalizedLabel = normalizedLabel;
        this.sectionLabel = sectionLabel;
        this.width = width;
        this.height = height;
        this.flags = flags;
    }
}
