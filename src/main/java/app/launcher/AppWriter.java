package app.launcher;

/** Writes rewritten App and Shortcut rows back (inside the icon pack refresh's transaction). */
public interface AppWriter {
    void write(AppEntry app);

    void writeShortcut(ShortcutEntity shortcut);
}
