package app.launcher;

/** The launcher's clock, as the cards and checks read it. */
public interface TimeSource {
    /** When the time was last taken, in milliseconds since the epoch. */
    long lastCheckTime();
}
