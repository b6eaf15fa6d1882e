package app.launcher;

import dralalio.launcher.ataglance.AtAGlanceColorOverride;

/**
 * The flip clock's style: its font, the corner radius of its cards and the height of their
 * divider (in dp), and the colors set in place of the theme's for the cards and the digits.
 */
public final class FlipClockParams extends BindingContext {
    public final TextStyle2 typeface;
    public final int cornerRadius;
    public final int dividerHeight;
    public final AtAGlanceColorOverride backgroundOverride;
    public final AtAGlanceColorOverride textOverride;

    public FlipClockParams(TextStyle2 typeface, int cornerRadius, int dividerHeight, AtAGlanceColorOverride backgroundOverride, AtAGlanceColorOverride textOverride) {
        this.typeface = typeface;
        this.cornerRadius = cornerRadius;
        this.dividerHeight = dividerHeight;
        this.backgroundOverride = backgroundOverride;
        this.textOverride = textOverride;
    }

    @Override
    public final int getType() {
        return 71;
    }
}
