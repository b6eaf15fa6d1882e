/*
 * Exposes one float attribute of a view, picked by kind, through Property2 get and set calls. The
 * attribute is the elevation, a button's corner radius, the rubber-band overscroll, or the crop
 * view's x or y offset.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.ui.RubberBandLayout;

import com.google.android.material.button.MaterialButton;

public final class ViewFloatProperty extends Property2 {
    // Selects which view property this instance reads and writes.
    public final int kind;

    public ViewFloatProperty(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final float getValue(Object obj) {
        switch (this.kind) {
            case 0:
                return ((View) obj).getElevation();
            case 1:
                return ((MaterialButton) obj).getCornerRadius();
            case 2:
                return ((RubberBandLayout) obj).getOverscroll();
            case 3:
                return ((WallpaperCropView) obj).offset.x;
            // Kind 4 and any other value read the y offset.
            default:
                return ((WallpaperCropView) obj).offset.y;
        }
    }

    @Override
    public final void setValue(Object obj, float f) {
        switch (this.kind) {
            case 0:
                ((View) obj).setElevation(f);
                return;
            // The radius is truncated to an int, so setting 4.7 stores 4 and reading it back gives
            // 4.0.
            case 1:
                ((MaterialButton) obj).setCornerRadius((int) f);
                return;
            case 2:
                RubberBandLayout rubberBandLayout = (RubberBandLayout) obj;
                rubberBandLayout.setOverscroll(f);
                // Invalidates the layout so it draws again with the new overscroll.
                rubberBandLayout.invalidate();
                return;
            case 3:
                WallpaperCropView wallpaperCropView = (WallpaperCropView) obj;
                wallpaperCropView.offset.x = f;
                // Rebuilds the shader matrix after the offset changes; the y case does the same.
                wallpaperCropView.updateShaderMatrix(true);
                return;
            default:
                WallpaperCropView wallpaperCropView2 = (WallpaperCropView) obj;
                wallpaperCropView2.offset.y = f;
                wallpaperCropView2.updateShaderMatrix(true);
                return;
        }
    }
}
