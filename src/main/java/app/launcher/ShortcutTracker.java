package app.launcher;

/** The theme module's record of the shortcuts a theme placed. */
public final class ShortcutTracker {
}
