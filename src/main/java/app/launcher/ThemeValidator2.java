package app.launcher;

/** Checks a theme's components against the free ones. */
public final class ThemeValidator2 {
    /**
     * True when every component the theme sets is a free one: one of the app's own free fonts
     * (not the Pro font) or the system font (no user's font file), and one of the app's own icon
     * packs without options (ThemeMatcher's "custom" reads, the other way round). This build stores
     * no user-made at-a-glance style, so the style never makes a theme non-free.
     */
    public final boolean validate(ThemeData theme) {
        ThemeFont font = theme.font.font;
        IconPack pack = theme.icon.pack;
        boolean fontFree = font instanceof FontOption && !((FontOption) font).isCustom() || font == SystemFontOption.INSTANCE;
        boolean packFree = pack instanceof AnyconsPack && !((AnyconsPack) pack).isCustom();
        return fontFree && packFree;
    }

    /** The same check as validate, under the name ThemeLicenseCheck calls. */
    public final boolean getOrCreate(ThemeData theme) {
        return validate(theme);
    }
}
