package app.launcher;

/** Carries out a quiet mode change. */
public interface QuietModeHandler {
}
