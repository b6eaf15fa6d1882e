package app.launcher;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

/** Theme helpers for the theme editor's preview panel. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    /**
     * The launcher's own icon, tinted with the palette's tint colour for the preview panel
     * (NotificationSettingsAction stores it in SettingsPanel.tintedIcon). The text theme the panel
     * was built for picks the blend: light text draws the colour over the icon (SRC_ATOP), dark
     * text multiplies it in.
     */
    public static Drawable getTintedIcon(Context context, int tintColor, TextThemeMode textTheme) {
        Drawable icon = context.getApplicationInfo().loadIcon(context.getPackageManager()).mutate();
        icon.setColorFilter(tintColor, textTheme == TextThemeMode.DARK ? PorterDuff.Mode.MULTIPLY : PorterDuff.Mode.SRC_ATOP);
        return icon;
    }
}
