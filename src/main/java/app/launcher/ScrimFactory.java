package app.launcher;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/** Scrims that keep text readable over an image: the colour fades out from the bottom edge up. */
public final class ScrimFactory {
    private ScrimFactory() {
    }

    /** alpha (0-255) is the colour's opacity at the bottom edge. */
    public static Drawable createScrim(int color, int alpha) {
        int bottom = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
        return new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{bottom, bottom & 0x00FFFFFF});
    }
}
