package app.launcher;

/** The profile whose quiet mode is set. */
public interface QuietModeTarget {
}
