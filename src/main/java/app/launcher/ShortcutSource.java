package app.launcher;

/** A recently used shortcut: its entry in the app list. */
public interface ShortcutSource {
    AppShortcutItem getEntry();
}
