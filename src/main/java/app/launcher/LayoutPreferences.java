package app.launcher;

import android.content.SharedPreferences;

/** The layout choices for large screens, kept in step with the stored settings. */
public final class LayoutPreferences implements SharedPreferences.OnSharedPreferenceChangeListener {
    public boolean useTwoColumnLayout;
    public boolean homeWidgetTwoColumns;

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if ("dralalio.launcher.key.USE_2C_LAYOUT_ON_LARGE_SCREEN".equals(key)) {
            useTwoColumnLayout = preferences.getBoolean(key, true);
        } else if ("dralalio.launcher.key.HOME_WIDGET_TWO_COLUMNS_ON_LARGE_SCREEN".equals(key)) {
            homeWidgetTwoColumns = preferences.getBoolean(key, true);
        }
    }
}
