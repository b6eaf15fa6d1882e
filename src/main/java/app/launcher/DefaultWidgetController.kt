package app.launcher

/** Holds the widget screen's UI state, which starts as the state of a fresh widget list (kind 0). */
class DefaultWidgetController {
    @JvmField
    val uiState: UiStateFlow<Any?> = UiStateFlow(null)

    init {
        uiState.setValue(WidgetStateUpdate(this, 0))
    }
}
