package app.launcher;

/**
 * A setting handed to a view or an input, chosen by mode.
 */
public final class RubberBandConfig {
    public final int mode;

    public RubberBandConfig(int mode) {
        this.mode = mode;
    }
}
