package app.launcher;

/**
 * The parent a screen's collaborators belong to (ScreenDependencies.parent). The tree names no
 * member of it: callers only carry it along.
 */
public interface ScreenParent {
}
