package app.launcher;

/** Options of a shortcut query. */
public interface ShortcutOptions {
}
