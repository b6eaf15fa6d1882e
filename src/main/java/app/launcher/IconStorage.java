package app.launcher;

/** Where the custom icons are stored. */
public interface IconStorage {
}
