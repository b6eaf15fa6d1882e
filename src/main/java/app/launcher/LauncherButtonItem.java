package app.launcher;

/**
 * A launcher-button item: built from a source (the value the home fragment is given for it), a
 * label, an icon resource, an action and extras.
 */
public final class LauncherButtonItem {
    public final Object source;
    public final CharSequence label;
    public final int iconRes;
    public final Object action;
    public final Object extras;

    public LauncherButtonItem(Object source, CharSequence label, int iconRes, Object action, Object extras) {
        this.source = source;
        this.label = label;
        this.iconRes = iconRes;
        this.action = action;
        this.extras = extras;
    }

    /**
     * Builds the item. defaults is the mask of the arguments the caller left at their defaults
     * (bit n for argument n); a defaulted label, action or extras stays null and a defaulted icon 0.
     */
    public static LauncherButtonItem create(Object source, CharSequence label, int iconRes, Object action, Object extras, int defaults) {
        return new LauncherButtonItem(source, (defaults & 2) != 0 ? null : label, (defaults & 4) != 0 ? 0 : iconRes,
                (defaults & 8) != 0 ? null : action, (defaults & 16) != 0 ? null : extras);
    }
}
