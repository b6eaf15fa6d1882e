package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

/**
 * The notifications the launcher shows, read through the item source; themeManager is the item
 * source that the container gives it (WallpaperThemeManager), whose text colour modes it names.
 */
public class NotificationRepository {
    public final Context context;
    public final DialogContext dialogContext;
    public final ItemSource themeManager;

    public NotificationRepository(Context context, DialogContext dialogContext, ItemSource itemSource) {
        this.context = context;
        this.dialogContext = dialogContext;
        this.themeManager = itemSource;
    }

    /** The name of a text colour mode on the wallpaper: 1 light text, 2 dark text, any other automatic. */
    public CharSequence labelFor(int colorMode) {
        return context.getText(colorMode == 1 ? R.string.text_color_light : colorMode == 2 ? R.string.text_color_dark : R.string.pref_theme_color_auto);
    }
}
