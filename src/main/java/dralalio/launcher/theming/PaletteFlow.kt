package dralalio.launcher.theming

import app.launcher.AnyconsPalettes
import kotlinx.coroutines.flow.StateFlow

/**
 * The theme manager's combined Anycons palettes as a state: the home list items read it as
 * [liveData], the at-a-glance styles screen as [lifecycle]; both are the same state.
 */
class PaletteFlow(@JvmField val liveData: StateFlow<AnyconsPalettes>) {
    @JvmField
    val lifecycle: StateFlow<AnyconsPalettes> = liveData
}
