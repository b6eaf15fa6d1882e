package app.launcher

import android.content.SharedPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Reads the home screen's layout settings that a theme keeps, off the main thread. */
class ThemeDispatcher(private val preferences: SharedPreferences) {
    /** The favorites' top padding; 1.0 when it was never set. */
    suspend fun loadLayoutMetrics(): ThemeTopPaddingConfiguration = withContext(Dispatchers.IO) {
        ThemeTopPaddingConfiguration(preferences.getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 1.0f))
    }
}
