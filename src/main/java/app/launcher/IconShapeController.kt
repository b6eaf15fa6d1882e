package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.icon.IconShape

/** The chosen icon shape and the dialog host its picker opens on. */
class IconShapeController(private val preferences: SharedPreferences, val dialogHost: DialogScope) {
    /** The IconShape value, an Int as PreferencesRepository and the themes read it. */
    var shape: Int
        get() = preferences.getInt("dralalio.launcher.key.ICON_SHAPE", IconShape.DEFAULT.value)
        set(value) = preferences.edit().putInt("dralalio.launcher.key.ICON_SHAPE", value).apply()
}
