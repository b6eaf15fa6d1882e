package app.launcher;

/** A shared theme's icon pack: the system's, an installed pack or one of the app's own. */
public interface IconPack {
}
