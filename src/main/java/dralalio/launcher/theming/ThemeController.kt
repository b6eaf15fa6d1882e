package dralalio.launcher.theming

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The theme state that screens follow; each change is sent to the collectors of themeState. */
class ThemeController {
    private val state = MutableStateFlow(0)
    @JvmField val themeState: StateFlow<Int> = state

    /** Tells the followers that the theme changed. */
    fun notifyChanged() {
        state.value = state.value + 1
    }
}
