package app.launcher;

/**
 * Whether a metrics SDK collects data: not installed, turned off, or turned on.
 */
public enum CollectionState {
    COLLECTION_SDK_NOT_INSTALLED,
    COLLECTION_ENABLED,
    COLLECTION_DISABLED
}
