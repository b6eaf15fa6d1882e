package app.launcher;

/** The logger that DimenCompat's helpers write to. */
public final class DimenCompatImpl extends Logger {
}
