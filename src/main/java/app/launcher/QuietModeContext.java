package app.launcher;

/** Where a quiet mode change is asked from. */
public interface QuietModeContext {
}
