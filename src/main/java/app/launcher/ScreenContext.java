package app.launcher;

/** The screen a notification-settings action is started from. */
public interface ScreenContext {
}
