package app.launcher;

/** Makes the home rows of the sections' items: a new row object for the item, with the same rank. */
public interface HomeItemFactory extends SessionFactory {
    AppHomeItem wrap(AppHomeItem item);
}
