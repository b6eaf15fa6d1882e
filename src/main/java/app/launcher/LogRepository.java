package app.launcher;

/** Keeps the launcher's log lines. */
public class LogRepository {
}
