package app.launcher;

/** Stores the loaded icons. */
public class IconStore {
}
