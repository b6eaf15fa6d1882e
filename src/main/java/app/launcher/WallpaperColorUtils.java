package app.launcher;

import android.app.WallpaperManager;

public abstract class WallpaperColorUtils {

    /**
     * A null handler is passed, so the listener is not bound to a handler given here.
     */
    public static void addColorListener(WallpaperManager manager, WallpaperColorsListener listener) {
        manager.addOnColorsChangedListener(listener, null);
    }

    /**
     * The wallpaper colour a theme is best seeded with: the most colourful of the palette's
     * colours (highest HSV saturation times value), the primary one on a tie.
     */
    public static int findBestColor(android.content.Context context, dralalio.launcher.theming.WallpaperColorPalette palette) {
        int best = palette.primaryColor;
        float bestScore = colorfulness(best);
        for (Integer color : new Integer[] {palette.secondaryColor, palette.tertiaryColor}) {
            if (color != null && colorfulness(color) > bestScore) {
                best = color;
                bestScore = colorfulness(color);
            }
        }
        return best;
    }

    private static float colorfulness(int color) {
        float[] hsv = new float[3];
        android.graphics.Color.colorToHSV(color, hsv);
        return hsv[1] * hsv[2];
    }
}
