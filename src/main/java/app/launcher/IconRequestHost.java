package app.launcher;

/**
 * The host of an icon request (the custom-icon picker): the icon style picked icons are drawn in
 * (LauncherTaskLambda2 5) and what is picked now (6).
 */
public class IconRequestHost {
    public final IconStyleSource iconStyleSource;
    public final SelectionSourceImpl selectionSource;

    public IconRequestHost(IconStyleSource iconStyleSource, SelectionSourceImpl selectionSource) {
        this.iconStyleSource = iconStyleSource;
        this.selectionSource = selectionSource;
    }
}
