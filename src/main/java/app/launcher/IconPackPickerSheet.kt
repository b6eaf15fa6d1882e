package app.launcher

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The theme editor's icon pack picker: the icon settings page (installed icon packs, Anycons, size). */
class IconPackPickerSheet(private val fragment: ThemeEditorFragment) {
    /** The theme editor's icon pack button: the icon settings page over the editor. */
    fun show() {
        val screen = fragment.requireActivity()
        fragment.lifecycleScope.launch { IconSettingsSheet.show(screen) }
    }
}
