package app.launcher

import android.content.SharedPreferences

/**
 * The purchase screen's switches, read from the stored remote settings; a switch that was never
 * stored reads as null, so the screen's default applies.
 */
class PurchaseConfig(private val preferences: SharedPreferences, val reviewsEnabled: Boolean) {
    val settings: PurchaseConfig get() = this

    fun getBoolean(key: String): Boolean? = if (preferences.contains(key)) preferences.getBoolean(key, false) else null
}
