package dralalio.launcher.theming

import kotlinx.coroutines.flow.MutableStateFlow

/** Applies edits to the theme being edited; color holds the accent colour last applied. */
class ThemeEditor {
    val color = MutableStateFlow<Int?>(null)
    var colorChosenByUser = false

    fun applyColor(color: Int, chosenByUser: Boolean) {
        colorChosenByUser = chosenByUser
        this.color.value = color
    }
}
