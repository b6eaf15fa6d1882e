package app.launcher;

/**
 * The lifecycle a screen's collaborators are tied to (ScreenDependencies.lifecycle). The tree names
 * no member of it: callers only carry it along.
 */
public interface ScreenLifecycle {
}
