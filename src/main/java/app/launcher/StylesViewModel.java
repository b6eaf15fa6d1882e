package app.launcher;

/**
 * What the at-a-glance styles screen hands to its list: the card style, the style controller and
 * the sources the previews read.
 */
public final class StylesViewModel {
    public final CardStyleProvider Key;
    public final AtAGlanceStyleController Light;
    public final ShortcutIndex Dark;
    public final CallState Default;
    public final DateTimeFormatterKey Tint;
    public final TextSource Alpha;
    public final FontSource Style;

    public StylesViewModel(CardStyleProvider cardStyle, AtAGlanceStyleController controller, ShortcutIndex colors, CallState clock, DateTimeFormatterKey lastUpdated, TextSource styleItems, FontSource fonts) {
        this.Key = cardStyle;
        this.Light = controller;
        this.Dark = colors;
        this.Default = clock;
        this.Tint = lastUpdated;
        this.Alpha = styleItems;
        this.Style = fonts;
    }
}
