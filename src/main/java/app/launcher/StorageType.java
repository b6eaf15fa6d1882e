package app.launcher;

/** The public folder a saved file goes to. */
public enum StorageType {
    PICTURES,
    DOWNLOADS
}
