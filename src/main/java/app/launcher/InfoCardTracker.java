package app.launcher;

/** Tracks which info cards were shown. */
public interface InfoCardTracker {
}
