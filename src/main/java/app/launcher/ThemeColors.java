package app.launcher;

import android.content.Context;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import java.util.List;
import java.util.Locale;

import dralalio.launcher.R;

/**
 * The colours a themed card draws its title, shadow, ripple, background and icon with. The container's
 * ThemeColors binding is the theme colours' owner (ThemeColorsImpl, which WallpaperThemeManager casts to).
 */
public class ThemeColors {
    public final int textColor;
    public final int shadowColor;
    public final int rippleColor;
    public final int backgroundTint;
    public final int iconTint;

    /** For the theme colours' owner, which holds no card colours of its own. */
    protected ThemeColors() {
        this(0, 0, 0, 0, 0);
    }

    public ThemeColors(int textColor, int shadowColor, int rippleColor, int backgroundTint, int iconTint) {
        this.textColor = textColor;
        this.shadowColor = shadowColor;
        this.rippleColor = rippleColor;
        this.backgroundTint = backgroundTint;
        this.iconTint = iconTint;
    }

    /** The colour the theme gives attr; a null value gets a fresh TypedValue. */
    /** The colour in OkLCH (lightness 0..1, chroma, hue in degrees). */
    public static LchColor toLch(int color) {
        return LchColor.fromArgb(color);
    }

    /** The same as toLch, under the name the theme list's colour derivation calls. */
    public static LchColor fromColorInt(int color) {
        return LchColor.fromArgb(color);
    }

    public static int resolveColor(Context context, int attr, TypedValue value, int defaults) {
        if (value == null) value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException("Theme attribute not set: " + attr);
        }
        if (value.resourceId != 0) return context.getColor(value.resourceId);
        return value.data;
    }

    public static int resolveColor(Context context, int attr) {
        return resolveColor(context, attr, null, 6);
    }

    public static int resolveColor(View view, int attr) {
        return resolveColor(view.getContext(), attr, null, 6);
    }

    /** A colour whose luminance is under one half counts as dark. */
    public static boolean isDark(int color) {
        return ColorUtils.calculateLuminance(color) < 0.5d;
    }

    public static boolean isDarkMode(Context context) {
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    /** "#RRGGBB", or "#AARRGGBB" with alpha. */
    public static String toHex(int color, boolean withAlpha) {
        return withAlpha ? String.format(Locale.ROOT, "#%08X", color)
                : String.format(Locale.ROOT, "#%06X", color & 0xFFFFFF);
    }

    /** True once more than duration ms have passed since time. */
    public static boolean isExpired(long time, long duration) {
        return System.currentTimeMillis() - time > duration;
    }

    /** True while less than duration ms have passed since time (work done then is not due again). */
    public static boolean isRecent(long time, long duration) {
        return !isExpired(time, duration);
    }

    /** The theme, with the dark-text colours over it in DARK text mode. */
    public static ContextThemeWrapper themedContext(Context context, int themeResId, TextThemeMode mode) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, themeResId);
        wrapper.getTheme().applyStyle(mode == TextThemeMode.DARK
                ? R.style.BaseHomeTheme_Extras_Colors_DarkText : R.style.BaseHomeTheme_Extras_Colors, true);
        return wrapper;
    }

    /** Adds the spacer when there is one. */
    public static void addSpacer(List list, Object spacer) {
        if (spacer != null) list.add(spacer);
    }

    /** Whether context's theme is a dark one (it doesn't declare itself light). */
    public static boolean isDarkTheme(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true)) {
            return value.data == 0;
        }
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
