package app.launcher;

/** Handles the exceptions that the launcher cannot recover from. */
public class CriticalExceptionHandler {
}
