package app.launcher;

/**
 * An entry the launcher lists: it can be hidden from the lists and can carry an icon the user
 * chose.
 */
public interface LauncherItem {
    boolean isHidden();

    boolean hasCustomIcon();
}
