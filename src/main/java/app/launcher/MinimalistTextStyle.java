/*
 * Value object with final fields describing a two-layer text style. The background and inner
 * layers each carry a font, a size in dp, letter spacing and an optional color override. The inner
 * layer also has segment gap bounds and vertical padding, and the style has a base color override.
 * equals compares every field. hashCode folds the same fields in the same order with multiplier
 * 31, so equal styles hash alike.
 */
package app.launcher;

import kotlin.jvm.internal.Intrinsics;

public final class MinimalistTextStyle extends BindingContext {
    public final float backgroundLetterSpacing;
    public final float innerLetterSpacing;
    public final TextStyle2 innerFont;
    public final int innerSizeDp;
    public final dralalio.launcher.ataglance.AtAGlanceColorOverride baseColorOverride;
    public final TextStyle2 backgroundFont;
    public final int innerSegmentGapMaxDp;
    public final int backgroundSizeDp;
    public final int innerVerticalPaddingDp;
    public final dralalio.launcher.ataglance.AtAGlanceColorOverride backgroundColorOverride;
    public final int innerSegmentGapMinDp;

    public MinimalistTextStyle(final TextStyle2 backgroundFont, final int backgroundSizeDp, final float backgroundLetterSpacing, final dralalio.launcher.ataglance.AtAGlanceColorOverride backgroundColorOverride, final TextStyle2 innerFont, final int innerSizeDp, final float innerLetterSpacing, final int innerSegmentGapMinDp, final int innerSegmentGapMaxDp, final int innerVerticalPaddingDp, final dralalio.launcher.ataglance.AtAGlanceColorOverride baseColorOverride) {
        this.backgroundFont = backgroundFont;
        this.backgroundSizeDp = backgroundSizeDp;
        this.backgroundLetterSpacing = backgroundLetterSpacing;
        this.backgroundColorOverride = backgroundColorOverride;
        this.innerFont = innerFont;
        this.innerSizeDp = innerSizeDp;
        this.innerLetterSpacing = innerLetterSpacing;
        this.innerSegmentGapMinDp = innerSegmentGapMinDp;
        this.innerSegmentGapMaxDp = innerSegmentGapMaxDp;
        this.innerVerticalPaddingDp = innerVerticalPaddingDp;
        this.baseColorOverride = baseColorOverride;
        // Reading this static field makes sure TextStyleDefaults is initialized before the
        // constructor returns.
        TextStyleDefaults.Companion.getClass();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof MinimalistTextStyle)) return false;
        final MinimalistTextStyle minimalistTextStyle = (MinimalistTextStyle) o;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==,
        // and Intrinsics.areEqual accepts the nullable color overrides.
        return Intrinsics.areEqual(backgroundFont, minimalistTextStyle.backgroundFont) && backgroundSizeDp == minimalistTextStyle.backgroundSizeDp && Float.compare(backgroundLetterSpacing, minimalistTextStyle.backgroundLetterSpacing) == 0 && Intrinsics.areEqual(backgroundColorOverride, minimalistTextStyle.backgroundColorOverride) && Intrinsics.areEqual(innerFont, minimalistTextStyle.innerFont) && innerSizeDp == minimalistTextStyle.innerSizeDp && Float.compare(innerLetterSpacing, minimalistTextStyle.innerLetterSpacing) == 0 && innerSegmentGapMinDp == minimalistTextStyle.innerSegmentGapMinDp && innerSegmentGapMaxDp == minimalistTextStyle.innerSegmentGapMaxDp && innerVerticalPaddingDp == minimalistTextStyle.innerVerticalPaddingDp && Intrinsics.areEqual(baseColorOverride, minimalistTextStyle.baseColorOverride);
    }

    @Override
    public final int hashCode() {
        // The fonts are dereferenced directly, so they must be non-null. For example, a font hash
        // of 1 and size 2 give (1*31+2)*31 = 1023 before the letter spacing is folded in.
        int result = (backgroundFont.hashCode() * 31 + backgroundSizeDp) * 31;
        result = HashUtil.hashFloat(backgroundLetterSpacing, result, 31);
        final dralalio.launcher.ataglance.AtAGlanceColorOverride backgroundColorOverride = this.backgroundColorOverride;
        int hashCode;
        // A missing background override adds 0, so null and an override hashing to 0 land on the
        // same value.
        if (backgroundColorOverride == null) {
            hashCode = 0;
        } else {
            hashCode = backgroundColorOverride.hashCode();
        }
        result = (result + hashCode) * 31;
        result = ((innerFont.hashCode() + result) * 31 + innerSizeDp) * 31;
        result = (((HashUtil.hashFloat(innerLetterSpacing, result, 31) + innerSegmentGapMinDp) * 31 + innerSegmentGapMaxDp) * 31 + innerVerticalPaddingDp) * 31;
        final dralalio.launcher.ataglance.AtAGlanceColorOverride baseColorOverride = this.baseColorOverride;
        // The base override is folded last without a trailing multiply, and null again contributes
        // 0.
        return result + (baseColorOverride != null ? baseColorOverride.hashCode() : 0);
    }

    @Override
    public final int getType() {
        // Constant tag: every instance reports 75, whatever its field values.
        return 75;
    }

    @Override
    public final String toString() {
        // The labels are longer than the field names, for example backgroundTextFont for
        // backgroundFont, which matters when searching logs for these values.
        return "MinimalistTextStyle(backgroundTextFont=" + backgroundFont + ", backgroundTextSizeDp=" + backgroundSizeDp + ", backgroundTextLetterSpacing=" + backgroundLetterSpacing + ", backgroundTextColorOverride=" + backgroundColorOverride + ", innerTextFont=" + innerFont + ", innerTextSizeDp=" + innerSizeDp + ", innerTextLetterSpacing=" + innerLetterSpacing + ", innerTextSegmentGapMinDp=" + innerSegmentGapMinDp + ", innerTextSegmentGapMaxDp=" + innerSegmentGapMaxDp + ", innerTextVerticalPaddingDp=" + innerVerticalPaddingDp + ", baseColorOverride=" + baseColorOverride + ")";
    }
}
