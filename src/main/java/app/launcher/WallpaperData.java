/*
 * Immutable pair of a wallpaper bitmap and its color palette with value equality. equals and
 * hashCode both use both fields, so equal instances hash alike.
 */
package app.launcher;

import android.graphics.Bitmap;

import dralalio.launcher.theming.WallpaperColorPalette;
import kotlin.jvm.internal.Intrinsics;

public final class WallpaperData {
    public final Bitmap bitmap;
    public final WallpaperColorPalette palette;

    public WallpaperData(Bitmap bitmap, WallpaperColorPalette palette) {
        this.bitmap = bitmap;
        this.palette = palette;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof WallpaperData)) {
            return false;
        }

        WallpaperData that = (WallpaperData) other;

        // areEqual compares by equals and treats two nulls as equal, so a null bitmap matches only
        // another null bitmap.
        if (!Intrinsics.areEqual(bitmap, that.bitmap)) {
            return false;
        }

        if (!Intrinsics.areEqual(palette, that.palette)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        Bitmap bitmap = this.bitmap;

        // A null bitmap contributes 0; the bitmap hash is scaled by 31 so that swapping hash
        // values between the two fields changes the result.
        return palette.hashCode() + (bitmap == null ? 0 : bitmap.hashCode()) * 31;
    }

    @Override
    public final String toString() {
        return "WallpaperData(bitmap=" + bitmap + ", wallpaperColorPalette=" + palette + ")";
    }
}
