package app.launcher

/**
 * The purchase screen's switches, read from the remote settings; a switch that was never set
 * reads as null, so the screen's default applies.
 */
class PurchaseConfig(private val store: SettingsStore, val reviewsEnabled: Boolean) {
    val settings: PurchaseConfig get() = this

    fun getBoolean(key: String): Boolean? = store.getBoolean(key)
}
