package app.launcher

import android.content.Context

/**
 * Places the items that other apps ask to pin on home ([pinShortcut]). It works in [context] (a
 * ThemedContext, whose darkModeStrategy listeners wait for the home's dark mode), and
 * [cachedIsHomeInDarkMode] holds whether home draws dark.
 */
class ItemsArranger(@JvmField val context: Context) {
    @JvmField
    val cachedIsHomeInDarkMode = CachedHomeDarkMode(this)
}

/** Whether home draws dark, as last worked out; [refresh] works it out again and tells the waiting listeners. */
class CachedHomeDarkMode(private val arranger: ItemsArranger) {
    @Volatile
    var value: Boolean = false
        private set

    fun refresh() {
        val context = arranger.context
        value = ThemeColors.isDarkTheme(context)
        (context as? ThemedContext)?.darkModeStrategy?.notify(value)
    }
}
