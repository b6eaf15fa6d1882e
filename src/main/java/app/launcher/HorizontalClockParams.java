package app.launcher;

import dralalio.launcher.ataglance.AtAGlanceColorOverride;

/**
 * The horizontal clock's style: font, size (dp) and color of the hours, then of the minutes, and
 * the minutes' horizontal and vertical offset (dp).
 */
public final class HorizontalClockParams extends BindingContext {
    public final TextStyle2 hoursTypeface;
    public final int hoursTextSize;
    public final AtAGlanceColorOverride primaryColorOverride;
    public final TextStyle2 minutesTypeface;
    public final int minutesTextSize;
    public final AtAGlanceColorOverride secondaryColorOverride;
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public HorizontalClockParams(TextStyle2 hoursTypeface, int hoursTextSize, AtAGlanceColorOverride primaryColorOverride, TextStyle2 minutesTypeface, int minutesTextSize, AtAGlanceColorOverride secondaryColorOverride, int horizontalSpacing, int verticalSpacing) {
        this.hoursTypeface = hoursTypeface;
        this.hoursTextSize = hoursTextSize;
        this.primaryColorOverride = primaryColorOverride;
        this.minutesTypeface = minutesTypeface;
        this.minutesTextSize = minutesTextSize;
        this.secondaryColorOverride = secondaryColorOverride;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public final int getType() {
        return 72;
    }
}
