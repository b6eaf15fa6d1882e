package app.launcher;

/** The app's diagnostic log as the settings tasks write to it. */
public final class Logs {
    public static final AppLogger LOGGER = AppLogger.instance;

    private Logs() {
    }
}
