package app.launcher;

/** A row of an item's options list: the option it offers, its id in the list and its view type. */
public final class OptionRow {
    public final Object action;
    public final int id;
    public final int viewType;

    public OptionRow(Object action, int id, int viewType) {
        this.action = action;
        this.id = id;
        this.viewType = viewType;
    }
}
