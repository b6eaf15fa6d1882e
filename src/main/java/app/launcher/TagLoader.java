package app.launcher;

/** Loads the tags of items; a binding's instance serves under this key as well. */
public interface TagLoader {
}
