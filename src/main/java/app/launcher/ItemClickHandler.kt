package app.launcher

import android.content.SharedPreferences
import androidx.core.content.edit
import dralalio.launcher.icon.IconShape

/** The icon shape preferences: the chosen shape and whether non-adaptive icons are reshaped. */
open class ItemClickHandler(private val preferences: SharedPreferences) {
    val currentShapeId: IconShape
        get() = IconShape.findByValue(shapeId) ?: IconShape.DEFAULT

    var shapeId: Int
        get() = preferences.getInt("dralalio.launcher.key.ICON_SHAPE", IconShape.DEFAULT.value)
        set(value) = preferences.edit { putInt("dralalio.launcher.key.ICON_SHAPE", value) }

    var shouldReshape: Boolean
        get() = preferences.getBoolean("dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS", true)
        set(value) = preferences.edit { putBoolean("dralalio.launcher.key.RESHAPE_NON_ADAPTIVE_ICONS", value) }

    fun shouldReshapeNonAdaptiveIcons2(): Boolean = shouldReshape
}
