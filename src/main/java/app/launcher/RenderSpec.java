package app.launcher;

/**
 * How the floating action button is shown: its icon, its state (2 and 3 hide it), an optional
 * label, and whether it is shown extended with that label.
 */
public final class RenderSpec implements CustomRenderer {
    public final int iconRes;
    public final int state;
    public final CharSequence label;
    public final boolean extended;

    public RenderSpec(int iconRes, int state, CharSequence label, boolean extended) {
        this.iconRes = iconRes;
        this.state = state;
        this.label = label;
        this.extended = extended;
    }
}
