package app.launcher;

/** Restores the launcher's data from a backup. */
public class RestoreHandler {
}
