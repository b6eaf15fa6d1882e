package app.launcher;

/** The data item of the home button row: the button item built for the data source. */
public final class ItemIBuilder implements DataItem {
    public Object componentName;
}
