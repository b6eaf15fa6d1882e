/*
 * A value object holding a wallpaper colour palette and the ids of the last three wallpapers. The
 * constructor derives wallpaperChanged, while equals, hashCode and toString use only the palette
 * and the three ids.
 */
package app.launcher;

import dralalio.launcher.theming.WallpaperColorPalette;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperOutput {
    public final WallpaperColorPalette colorPalette;
    public final int secondLastWallpaperId;
    public final int lastWallpaperId;
    public final int currentWallpaperId;
    public final boolean wallpaperChanged;

    public WallpaperOutput(WallpaperColorPalette colorPalette, int i, int i2, int i3) {
        this.colorPalette = colorPalette;
        this.secondLastWallpaperId = i;
        this.lastWallpaperId = i2;
        this.currentWallpaperId = i3;
        // Compares the last and current ids: (7, 4, 5, 5) gives false and (7, 4, 5, 6) gives true;
        // the second-last id plays no part.
        this.wallpaperChanged = i2 != i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperOutput)) {
            return false;
        }
        WallpaperOutput output = (WallpaperOutput) obj;
        if (!Intrinsics.areEqual(this.colorPalette, output.colorPalette)) {
            return false;
        }
        if (this.secondLastWallpaperId != output.secondLastWallpaperId) {
            return false;
        }
        if (this.lastWallpaperId != output.lastWallpaperId) {
            return false;
        }
        return this.currentWallpaperId == output.currentWallpaperId;
    }

    @Override
    public final int hashCode() {
        // colorPalette must be non-null here because it is dereferenced directly, whereas equals
        // compares it with null-tolerant Intrinsics.areEqual.
        int i = this.colorPalette.hashCode() * 31;
        int i2 = this.secondLastWallpaperId;
        int i3 = this.lastWallpaperId;
        // Each field is folded in with the usual factor of 31, in the same order that equals
        // checks them.
        return ((((i + i2) * 31) + i3) * 31) + this.currentWallpaperId;
    }

    @Override
    public final String toString() {
        return "Output(colorPalette=" + this.colorPalette + ", secondLastWallpaperId=" + this.secondLastWallpaperId + ", lastWallpaperId=" + this.lastWallpaperId + ", currentWallpaperId=" + this.currentWallpaperId + ")";
    }
}
