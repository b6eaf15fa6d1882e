package app.launcher;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import dralalio.launcher.R;

/**
 * A view that stands in a widget's place: it inflates its layout and draws in the wallpaper's
 * contrast color.
 */
public abstract class WidgetViewBase extends FrameLayout {
    /** Whether the text on the wallpaper is dark. */
    public boolean isDark;

    public WidgetViewBase(Context context, int layoutRes) {
        super(context);
        LayoutInflater.from(context).inflate(layoutRes, this, true);
        this.isDark = ThemeColors.isDark(getForegroundColor());
    }

    public int getForegroundColor() {
        return ThemeColors.resolveColor(getContext(), R.attr.onWallpaperColor, null, 6);
    }

    public abstract void bind(WidgetState widgetState);
}
