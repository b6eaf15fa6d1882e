package app.launcher;

import dralalio.launcher.theming.editor.WallpaperCropView;

/** When one axis' spring of the crop view rests: the interaction ends once nothing moves any more. */
public final class CropSpringEndAction implements Runnable {
    public final CropPanState state;
    public final WallpaperCropView cropView;
    public final int axis;

    public CropSpringEndAction(CropPanState state, WallpaperCropView cropView, int axis) {
        this.state = state;
        this.cropView = cropView;
        this.axis = axis;
    }

    @Override
    public void run() {
        EdgeState other = this.axis == 0 ? this.state.ySpring : this.state.xSpring;
        if (!this.state.scrolling && !other.running) {
            this.cropView.endInteraction();
        }
    }
}
