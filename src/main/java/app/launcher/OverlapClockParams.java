package app.launcher;

import dralalio.launcher.ataglance.AtAGlanceColorOverride;
import dralalio.launcher.ataglance.clock.HorizontalClockAlignment;

/**
 * The overlapping clock's style: font, text size (dp), alignment, spacing of the digits, outline
 * width, the colors set in place of the theme's, whether a colon divides hours and minutes and how
 * far the divider overlaps them.
 */
public final class OverlapClockParams extends BindingContext {
    public final TextStyle2 typeface;
    public final int textSize;
    public final HorizontalClockAlignment horizontalAlignment;
    public final float horizontalSpacing;
    public final int fontWeight;
    public final AtAGlanceColorOverride primaryColorOverride;
    public final AtAGlanceColorOverride secondaryColorOverride;
    public final boolean useColonAsDivider;
    public final float dividerOverlapPercentage;

    public OverlapClockParams(TextStyle2 typeface, int textSize, HorizontalClockAlignment horizontalAlignment, float horizontalSpacing, int fontWeight, AtAGlanceColorOverride primaryColorOverride, AtAGlanceColorOverride secondaryColorOverride, boolean useColonAsDivider, float dividerOverlapPercentage) {
        this.typeface = typeface;
        this.textSize = textSize;
        this.horizontalAlignment = horizontalAlignment;
        this.horizontalSpacing = horizontalSpacing;
        this.fontWeight = fontWeight;
        this.primaryColorOverride = primaryColorOverride;
        this.secondaryColorOverride = secondaryColorOverride;
        this.useColonAsDivider = useColonAsDivider;
        this.dividerOverlapPercentage = dividerOverlapPercentage;
    }

    @Override
    public final int getType() {
        return 73;
    }
}
