/*
 * Immutable holder for a primary color and two palettes, with value equality so that instances
 * built from equal parts compare equal.
 */
package app.launcher;

import dralalio.launcher.theming.ColorPalette;
import kotlin.jvm.internal.Intrinsics;

public final class ColorData {
    public final int primaryColor;

    public final ColorPalette colorPalette;

    public final AnyconsPalettes combinedAnyconsPalettes;

    public ColorData(int primaryColor, ColorPalette colorPalette, AnyconsPalettes combinedAnyconsPalettes) {
        super();
        this.primaryColor = primaryColor;
        this.colorPalette = colorPalette;
        this.combinedAnyconsPalettes = combinedAnyconsPalettes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorData)) {
            return false;
        }
        ColorData colorData = (ColorData) other;
        // The int is compared first, before the two object comparisons.
        if (this.primaryColor != colorData.primaryColor) {
            return false;
        }
        // Palettes are compared through Intrinsics.areEqual, while hashCode calls hashCode on them
        // directly, so a null palette breaks hashing but not equality.
        if (!Intrinsics.areEqual(this.colorPalette, colorData.colorPalette)) {
            return false;
        }
        return Intrinsics.areEqual(this.combinedAnyconsPalettes, colorData.combinedAnyconsPalettes);
    }

    @Override
    public final int hashCode() {
        // Standard multiply-by-31 mix: with primaryColor 1 and both palettes hashing to 0, the
        // result is (31 + 0) * 31 + 0 = 961.
        int result = this.primaryColor * 31;
        result = (this.colorPalette.hashCode() + result) * 31;
        return this.combinedAnyconsPalettes.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "ColorData(primaryColor=" + this.primaryColor + ", colorPalette=" + this.colorPalette + ", combinedAnyconsPalettes=" + this.combinedAnyconsPalettes + ')';
    }
}
