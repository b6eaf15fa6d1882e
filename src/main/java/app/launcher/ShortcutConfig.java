package app.launcher;

/** The settings of the shortcut purchases, as the container binds them. */
public interface ShortcutConfig {
}
