package app.launcher;

/**
 * Something a card needs from the user before it can show its content.
 */
public enum Requirement {
    ENTER_LOCATION,
    GRANT_CALENDAR_PERMISSION
}
