package dralalio.launcher.theming

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The custom theme as the theme manager holds it: the theme being customized and its settings,
 * each as a state flow (null until one is set).
 */
class ThemeSnapshot {
    /** The custom theme; its readers only watch it. */
    @JvmField val customThemeFlow: StateFlow<Any?> = MutableStateFlow<Any?>(null)

    /** The custom theme's settings, which its editor writes. */
    @JvmField val customSettingsFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
}
