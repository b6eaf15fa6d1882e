package app.launcher;

/** Watches the clock's texts. */
public interface ClockTextsObserver {
}
