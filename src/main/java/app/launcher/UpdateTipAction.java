package app.launcher;

/** What came of offering an app update from the update tip. */
public enum UpdateTipAction {
    ACCEPT_UPDATE,
    DISMISS_UPDATE,
    FAILED_UPDATE
}
