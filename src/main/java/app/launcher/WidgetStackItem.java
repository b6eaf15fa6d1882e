package app.launcher;

/** One element of a widget stack, with the binder that shows it (null while it has none). */
public class WidgetStackItem {
    public ItemBinder binder;
}
