package app.launcher;

/**
 * A request for letter icons of a label (LauncherTaskLambda2 14): the primary text and, when
 * there is one, a secondary text, drawn in the current icon style.
 */
public class LabelIconRequest {
    public final IconStyleSource iconStyleSource;
    public final String primaryText;
    public final String secondaryText;
    public final Object iconOptions;

    public LabelIconRequest(IconStyleSource iconStyleSource, String primaryText, String secondaryText, Object iconOptions) {
        this.iconStyleSource = iconStyleSource;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.iconOptions = iconOptions;
    }
}
