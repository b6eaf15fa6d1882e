package app.launcher;

/** Names a timer. */
public final class TimerKey {
    public final String name;

    public TimerKey(String name) {
        this.name = name;
    }
}
