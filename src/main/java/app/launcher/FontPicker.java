package app.launcher;

/** Shows the theme font choices in a dialog, with the theme's resources for their previews. */
public final class FontPicker {
    public final DialogContext dialogContext;
    public final ThemeResources themeResources;

    public FontPicker(DialogContext dialogContext, ThemeResources themeResources) {
        this.dialogContext = dialogContext;
        this.themeResources = themeResources;
    }
}
