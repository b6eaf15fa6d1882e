package app.launcher;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The theme screens' host: their context, the theme source and the model of the theme being shown. */
public class ThemeHost {
    public final Context context;
    /** The item source the theme screens' icons are drawn for: the theme manager (WallpaperThemeManager). */
    public final ItemSource itemSource;
    public final ThemeModel themeModel;

    public ThemeHost(Context context, ItemSource itemSource, ThemeModel themeModel) {
        this.context = context;
        this.itemSource = itemSource;
        this.themeModel = themeModel;
    }

    public final ThemeModel getThemeModel() {
        return themeModel;
    }

    /**
     * The theme being shown: its wallpaper's state (an EditingState while it is edited), the
     * editor that applies changes, and a colour waiting to be applied once editing starts.
     */
    public static final class ThemeModel {
        public final WallpaperState wallpaperState = new WallpaperState();
        public final AtomicReference<Integer> pendingColor = new AtomicReference<>();
        public final Object editor;

        public ThemeModel(Object editor) {
            this.editor = editor;
        }

        public final Object editor() {
            return editor;
        }
    }

    /** The wallpaper's current state. */
    public static final class WallpaperState {
        public final MutableStateFlow state = StateFlowKt.MutableStateFlow(null);
    }
}
