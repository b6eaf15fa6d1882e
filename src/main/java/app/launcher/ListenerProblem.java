package app.launcher;

/** A problem that listener registrations are told of. */
public enum ListenerProblem {
    NOTIFICATION_LISTENER_BROKEN
}
