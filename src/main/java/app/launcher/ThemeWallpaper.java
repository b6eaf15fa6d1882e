/*
 * Describes a wallpaper taken from a theme, and whether rotation is enforced for it. The wallpaper
 * id is built once, in the constructor, from the theme id. Equality and hashing use only the theme
 * definition and the enforce flag. The id is derived from the theme definition, so equal
 * wallpapers also share an id. Both getters at the end return the same definition.
 */
package app.launcher;

import dralalio.launcher.themes.ThemeDefinition;
import kotlin.jvm.internal.Intrinsics;

public final class ThemeWallpaper implements WallpaperSpec {
    public final ThemeDefinition themeDefinition;
    public final String wallpaperId;
    public final boolean enforceRotation;

    public ThemeWallpaper(ThemeDefinition themeDefinition, boolean enforceRotationBoolean) {
        super();
        this.themeDefinition = themeDefinition;
        this.enforceRotation = enforceRotationBoolean;
        // The id is the "thm_" prefix joined with the theme id wrapped in "ThemeId(value=…)" text.
        this.wallpaperId = HashUtil.concat("thm_",
                TextJoiner.join("ThemeId(value=", themeDefinition.themeId, ")"));
    }


    @Override
    public boolean isRotationOff() {
        // The stored flag is kept in the inverted sense, so a wallpaper whose rotation is enforced
        // reports rotation as not off.
        return !this.enforceRotation;
    }

    @Override
    public String getWallpaperId() {
        return this.wallpaperId;
    }

    @Override
    public String toString() {
        return "ThemeWallpaper(themeDefinitionWallpaper=" + this.themeDefinition + ",enforceRotation=" + this.enforceRotation + ")";
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. For a definition
        // hashing to 2, an enforced wallpaper gives 2*31+1231 = 1293.
        return this.themeDefinition.hashCode() * 31 + (this.enforceRotation ? 1231 : 1237);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThemeWallpaper)) {
            return false;
        }
        // Intrinsics.areEqual treats two null definitions as equal and calls equals otherwise.
        if (!Intrinsics.areEqual(this.themeDefinition, ((ThemeWallpaper)other).themeDefinition)) {
            return false;
        }
        return this.enforceRotation == ((ThemeWallpaper)other).enforceRotation;
    }

    /** The theme this wallpaper comes from, which a new theme is made from. */
    public ThemeDefinition getSource() {
        return this.themeDefinition;
    }

    /** The theme this wallpaper comes from, as theme sharing reads it. */
    public ThemeDefinition getReference() {
        return this.themeDefinition;
    }
}
