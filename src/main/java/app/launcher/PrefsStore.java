package app.launcher;

/** The app state's stored preferences. */
public class PrefsStore {
}
