package app.launcher;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;

import dralalio.launcher.theming.editor.WallpaperCropView;
import dralalio.launcher.ui.LoadingAnimationView;

import kotlin.jvm.functions.Function0;

/** Starts the theme editor's apply with its views; run once the wallpaper permission is granted. */
public final class WallpaperApplyAction implements Function0 {
    public final MaterialButton applyButton;
    public final WallpaperCropView cropView;
    public final Chip hintChip;
    public final ThemeEditorFragment fragment;
    public final LoadingAnimationView loadingView;

    public WallpaperApplyAction(MaterialButton applyButton, WallpaperCropView cropView, Chip hintChip, ThemeEditorFragment fragment, LoadingAnimationView loadingView) {
        this.applyButton = applyButton;
        this.cropView = cropView;
        this.hintChip = hintChip;
        this.fragment = fragment;
        this.loadingView = loadingView;
    }

    @Override
    public final Object invoke() {
        ThemeEditorFragment.startApply(this.applyButton, this.cropView, this.hintChip, this.fragment, this.loadingView);
        return UnitValue.INSTANCE;
    }
}
