package app.launcher;

/** Keeps the apps database in numbered cache files. */
public interface AppCacheStore {
}
