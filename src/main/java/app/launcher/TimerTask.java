package app.launcher;

/** A timed click action; target is what it refreshes. */
public final class TimerTask {
    public final Object target;

    public TimerTask(Object target) {
        this.target = target;
    }
}
