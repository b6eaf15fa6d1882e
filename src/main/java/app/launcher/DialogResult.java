package app.launcher;

/**
 * The answer a dialog gives when it closes: its positive button, or anything else.
 */
public enum DialogResult {
    POSITIVE,
    NEGATIVE
}
