package app.launcher

import android.content.SharedPreferences

/** The chosen icon shape and the dialog host its picker opens on. */
class IconShapeController(private val preferences: SharedPreferences, val dialogHost: DialogScope) {
    var shape: String?
        get() = preferences.getString("dralalio.launcher.key.ICON_SHAPE", null)
        set(value) = preferences.edit().putString("dralalio.launcher.key.ICON_SHAPE", value).apply()
}
