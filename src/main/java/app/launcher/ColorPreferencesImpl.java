package app.launcher;

import android.content.SharedPreferences;

/** The user's color choices with the custom icon color, which the dots icon pack stores. */
public class ColorPreferencesImpl extends ColorPreferences implements ItemSource, AppsAdapterAccessor {
    public static final String KEY_CUSTOM_COLOR = "dralalio.launcher.key.NL_DOTS_ICON_PACK_COLOR";

    public ColorPreferencesImpl(SharedPreferences preferences) {
        super(preferences);
    }

    /** The custom icon color; null when none is set. */
    public Integer getCustomColor() {
        return preferences.contains(KEY_CUSTOM_COLOR) ? Integer.valueOf(preferences.getInt(KEY_CUSTOM_COLOR, 0)) : null;
    }

    @Override
    public void setCustomColor(Integer color) {
        SharedPreferences.Editor editor = preferences.edit();
        if (color == null) {
            editor.remove(KEY_CUSTOM_COLOR);
        } else {
            editor.putInt(KEY_CUSTOM_COLOR, color);
        }
        editor.apply();
    }
}
