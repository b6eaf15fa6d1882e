package app.launcher;

/**
 * The clock that the home screen shows, as the container hands it out; ClockSettings is the one.
 */
public interface ClockHost {
}
