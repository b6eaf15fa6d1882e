package app.launcher

import android.content.SharedPreferences

/** Layout options of the widgets page. */
class WidgetLayoutSettings(private val preferences: SharedPreferences) {
    fun setTopPadding(padding: Int) {
        preferences.edit().putInt("dralalio.launcher.key.WIDGET_TOP_PADDING", padding).apply()
    }
}
