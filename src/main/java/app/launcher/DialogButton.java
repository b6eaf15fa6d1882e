package app.launcher;

/**
 * Which of the three dialog buttons is meant; the constant order sets ordinal values.
 */
public enum DialogButton {
    POSITIVE,
    NEGATIVE,
    NEUTRAL,
    // A survey's state: still running.
    ACTIVE;

    DialogButton() {
    }
}
