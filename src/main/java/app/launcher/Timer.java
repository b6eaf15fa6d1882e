package app.launcher;

/** A timer under its key: when it fires and the theme it is shown in. */
public final class Timer {
    public final long time;
    public final TimerKey key;
    public final Theme theme;

    public Timer(long time, TimerKey key, Theme theme) {
        this.time = time;
        this.key = key;
        this.theme = theme;
    }
}
