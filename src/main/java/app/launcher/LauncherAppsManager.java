package app.launcher;

/** The apps that the system's launcher apps service lists. */
public class LauncherAppsManager {
}
