package app.launcher;

/**
 * A row of an item's options list: the option it offers, its id in the list and its view type
 * (3 = a divider), and for option rows the icon and texts it shows (0 / null when not given).
 */
public final class OptionRow {
    public final OptionAction2 action;
    public final long id;
    public final int viewType;
    public int iconRes;
    public int labelRes;
    public CharSequence title;
    public int subtitleRes;
    public CharSequence subtitle;

    public OptionRow(OptionAction2 action, long id, int viewType) {
        this.action = action;
        this.id = id;
        this.viewType = viewType;
    }
}
