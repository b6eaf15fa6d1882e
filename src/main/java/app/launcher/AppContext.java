package app.launcher;

/**
 * The store of installed apps, their shortcuts and widgets, as the container hands it out.
 */
public interface AppContext {
    /** Every stored widget, in row order, with its place in the home feed. */
    java.util.List<WidgetItem> widgetItems();

    /** Whether the widget is placed on the home screen (a home feed row holds it). */
    boolean isHomeScreenItem(WidgetItem item);

    /** The database the store reads; its DAOs write the rows. */
    dralalio.launcher.savesystem.Database getFactory();
}
