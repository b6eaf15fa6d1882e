package dralalio.launcher.ataglance;

import android.content.Context;

import app.launcher.AnyconsPalettes;

/**
 * An override that takes one of the palette's colors, chosen by its index; a palette with fewer
 * colors has none, so the theme color stays.
 */
public final class AtAGlanceStyleColor$PaletteColor extends AtAGlanceColorOverride {
    public final int index;

    public AtAGlanceStyleColor$PaletteColor(int index) {
        this.index = index;
    }

    @Override
    public Integer resolve(Context context, AnyconsPalettes palettes) {
        if (palettes == null || index < 0 || index >= palettes.colors.length) {
            return null;
        }
        return palettes.colors[index];
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AtAGlanceStyleColor$PaletteColor && ((AtAGlanceStyleColor$PaletteColor) other).index == index;
    }

    @Override
    public int hashCode() {
        return index;
    }

    @Override
    public String toString() {
        return "PaletteColor(index=" + index + ")";
    }
}
