package app.launcher;

/** Keeps the app's published shortcuts in step with its shortcut batch. */
public final class ShortcutSync {
    public final Object publisher;

    public ShortcutSync(Object publisher) {
        this.publisher = publisher;
    }
}
