package app.launcher

/** Gives the current settings of a feature; enabled tells whether the feature is on. */
fun interface SettingsProvider {
    fun settings(): Settings

    class Settings(@JvmField val enabled: Boolean)
}
