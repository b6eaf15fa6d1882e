package app.launcher;

/**
 * Answers of the secret-command confirmation dialog, in the order the dialog offers them.
 */
public enum ConfirmationResult {
    PROCEED,
    OPEN_HELP,
    CANCEL
}
