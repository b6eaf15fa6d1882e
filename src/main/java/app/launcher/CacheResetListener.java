package app.launcher;

/** Told to drop what it has cached, so that it is loaded again on next use. */
public interface CacheResetListener {
    void clearCache();
}
