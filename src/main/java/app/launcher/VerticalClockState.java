package app.launcher;

import dralalio.launcher.ataglance.AtAGlanceColorOverride;
import dralalio.launcher.ataglance.clock.VerticalClockView;

/**
 * The vertical clock's style: its font, text size and row gap (in dp), the 24-hour format, the
 * letter spacing, which digits take which color, and the colors set in place of the theme's.
 */
public final class VerticalClockState extends BindingContext {
    public final TextStyle2 typeface;
    public final int textSizeDp;
    public final int verticalGapDp;
    public final boolean use24HourFormat;
    public final float letterSpacing;
    public final VerticalClockView.ColorPattern colorPattern;
    public final AtAGlanceColorOverride primaryColorOverride;
    public final AtAGlanceColorOverride secondaryColorOverride;

    public VerticalClockState(TextStyle2 typeface, int textSizeDp, int verticalGapDp, boolean use24HourFormat, float letterSpacing, VerticalClockView.ColorPattern colorPattern, AtAGlanceColorOverride primaryColorOverride, AtAGlanceColorOverride secondaryColorOverride) {
        this.typeface = typeface;
        this.textSizeDp = textSizeDp;
        this.verticalGapDp = verticalGapDp;
        this.use24HourFormat = use24HourFormat;
        this.letterSpacing = letterSpacing;
        this.colorPattern = colorPattern;
        this.primaryColorOverride = primaryColorOverride;
        this.secondaryColorOverride = secondaryColorOverride;
    }

    @Override
    public final int getType() {
        return 74;
    }
}
