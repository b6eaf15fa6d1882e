package app.launcher;

/** What lists the launcher shortcuts of apps (the system's LauncherApps, as ScreenRepository queries it). */
public interface ShortcutProvider {
}
