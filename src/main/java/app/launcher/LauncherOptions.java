package app.launcher;

/** Title and description of an offer, with the action that takes it up. */
public final class LauncherOptions {
    public final CharSequence title;
    public final CharSequence description;
    public final Runnable action;

    public LauncherOptions(CharSequence title, CharSequence description, Runnable action) {
        this.title = title;
        this.description = description;
        this.action = action;
    }
}
