package app.launcher;

/** A widget placed on the home screen: which widget it is and its rank among the home rows. */
public final class WidgetEntry {
    public final Id id;
    public int rank;

    public WidgetEntry(Id id, int rank) {
        this.id = id;
        this.rank = rank;
    }

    @Override
    public String toString() {
        return "Widget(" + id.appWidgetId + ", " + id.componentName + ")";
    }

    /** The bound widget id and the package of the app that provides the widget. */
    public static final class Id {
        public final int appWidgetId;
        public final String componentName;

        public Id(int appWidgetId, String componentName) {
            this.appWidgetId = appWidgetId;
            this.componentName = componentName;
        }
    }
}
