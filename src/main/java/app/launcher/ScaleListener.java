package app.launcher;

import android.view.ScaleGestureDetector;

import dralalio.launcher.theming.editor.WallpaperCropView;

/** Pinch zoom of the wallpaper crop view: a pinch starts an interaction and scales the wallpaper. */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final WallpaperCropView view;

    public ScaleListener(WallpaperCropView view) {
        this.view = view;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        WallpaperCropView.beginInteraction(view);
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        WallpaperCropView.applyScale(view, view.scale * detector.getScaleFactor(), false);
        return true;
    }
}
