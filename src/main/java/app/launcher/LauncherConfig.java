package app.launcher;

/** The launcher's configuration as the repositories read it. */
public class LauncherConfig {
}
