package app.launcher;

/** The top padding the user sets for a screen, in dp; the dialog's action is enabled above zero. */
public final class TopPaddingConfig {
    public int paddingValue;

    public TopPaddingConfig(int paddingValue) {
        this.paddingValue = paddingValue;
    }
}
