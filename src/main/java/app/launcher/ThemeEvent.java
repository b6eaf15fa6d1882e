package app.launcher;

/**
 * One name for two things: the wallpaper a theme is made for, which
 * wallpaperId() names, and the lifecycle events of a theme session, PAUSED and STOPPED.
 */
public class ThemeEvent {
    public static final ThemeEvent PAUSED = new ThemeEvent("paused");
    public static final ThemeEvent STOPPED = new ThemeEvent("stopped");

    public final String id;

    public ThemeEvent(String id) {
        this.id = id;
    }

    public String wallpaperId() {
        return id;
    }
}
