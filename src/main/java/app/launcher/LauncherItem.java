package app.launcher;

/**
 * An entry the launcher lists: it can be hidden from the lists and can carry an icon the user
 * chose.
 */
public interface LauncherItem {
    boolean isHidden();

    boolean hasCustomIcon();

    /** Loads what the entry shows from the system; nothing to load by default. */
    default Object loadDetails(android.content.Context context) {
        return null;
    }
}
