package app.launcher;

/**
 * Which of the three dialog buttons is meant; the constant order sets ordinal values.
 */
public enum DialogButton {
    POSITIVE,
    NEGATIVE,
    NEUTRAL;

    DialogButton() {
    }
}
