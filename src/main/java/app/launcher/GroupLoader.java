package app.launcher;

/** Loads the item groups; a binding's instance serves under this key as well. */
public interface GroupLoader {
}
