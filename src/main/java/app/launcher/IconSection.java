package app.launcher;

/**
 * A titled section of a settings list: its icon resource (0 for none), title, the time it last
 * changed and how many entries it holds; it also serves as a fast-scroll section drawn as its icon.
 * mask marks the arguments left at their defaults (0).
 */
public final class IconSection extends SectionContent {
    /** As a fast-scroll section: the theme the icon was last tinted for, and that icon. */
    public Boolean cachedDarkTheme;
    public android.graphics.drawable.Drawable drawable;

    public final int iconRes;
    public final String title;
    public final long changedAt;
    public final int count;

    public IconSection(int iconRes, String title, long changedAt, int count, int mask) {
        this.iconRes = iconRes;
        this.title = title;
        this.changedAt = changedAt;
        this.count = count;
    }
}
