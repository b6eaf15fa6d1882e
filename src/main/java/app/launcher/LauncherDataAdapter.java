package app.launcher;

/** Adapts the launcher's stored data for its screens. */
public class LauncherDataAdapter {
}
