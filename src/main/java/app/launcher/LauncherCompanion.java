package app.launcher;

public final class LauncherCompanion {
}
