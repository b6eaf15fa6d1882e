package app.launcher;

/** Told how a quiet mode change ended. */
public interface QuietModeListener {
}
