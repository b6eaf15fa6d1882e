package app.launcher;

/** The system actions that the launcher can start: lock screen, notification shade, recents. */
public class SystemActions {
}
