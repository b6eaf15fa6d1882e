package app.launcher;

import dralalio.launcher.theming.WallpaperThemeManager;
import org.koin.java.KoinJavaComponent;

/** Says whether the theme's text is drawn for a dark or a light background. */
public interface DarkModeSource {
    /** The theme manager whose settings hold the text color strategy: the app's one. */
    default WallpaperThemeManager getThemeManager() {
        return KoinJavaComponent.get(WallpaperThemeManager.class);
    }
}
