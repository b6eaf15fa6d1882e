package app.launcher;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

/**
 * The values a task reads from a Context, resolved once: screen density, font scale, whether the
 * night theme is on and whether the layout runs right to left. (Chosen: the tree does not say
 * which values the task needs.)
 */
public final class ContextValues {
    public final float density;
    public final float fontScale;
    public final boolean nightMode;
    public final boolean rightToLeft;

    public ContextValues(float density, float fontScale, boolean nightMode, boolean rightToLeft) {
        this.density = density;
        this.fontScale = fontScale;
        this.nightMode = nightMode;
        this.rightToLeft = rightToLeft;
    }

    public static ContextValues resolve(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Configuration configuration = context.getResources().getConfiguration();
        return new ContextValues(
                metrics.density,
                configuration.fontScale,
                (configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES,
                configuration.getLayoutDirection() == android.view.View.LAYOUT_DIRECTION_RTL);
    }
}
