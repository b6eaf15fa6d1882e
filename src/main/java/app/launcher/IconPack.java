package app.launcher;

/** A shared theme's icon pack: the system's, an installed pack or one of the app's own. */
public interface IconPack {
    /** The package name a theme's row stores for this pack; null for the system's icons. */
    default String key() {
        return null;
    }
}
