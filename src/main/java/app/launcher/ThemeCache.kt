package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.theming.ThemeSettings
import kotlinx.coroutines.CoroutineScope

/**
 * Theme data kept between reads; applying a theme invalidates it. The instance the container
 * builds also invalidates it when a stored preference changes.
 */
class ThemeCache(
    @JvmField val settings: ThemeSettings,
    preferences: SharedPreferences,
    @JvmField val eventBus: OnboardingQueue,
    @JvmField val scope: CoroutineScope,
) : SharedPreferences.OnSharedPreferenceChangeListener {
    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(preferences: SharedPreferences?, key: String?) {
        invalidate()
    }

    companion object {
        private val entries = java.util.concurrent.ConcurrentHashMap<Any, Any>()

        fun getOrPut(key: Any, load: () -> Any): Any = entries.getOrPut(key, load)

        @JvmStatic
        fun invalidate() {
            entries.clear()
        }
    }
}
