package app.launcher;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * The text colour mode on the wallpaper as the font sheet shows it: 0 after the wallpaper, 1 light
 * text, 2 dark text (WallpaperThemeManager's text theme mode).
 */
public final class ColorModeState {
    public final MutableStateFlow<Integer> colorMode;

    public ColorModeState(MutableStateFlow<Integer> colorMode) {
        this.colorMode = colorMode;
    }
}
