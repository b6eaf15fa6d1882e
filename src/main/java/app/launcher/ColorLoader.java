package app.launcher;

/** Loads the colors of items; a binding's instance serves under this key as well. */
public interface ColorLoader {
}
