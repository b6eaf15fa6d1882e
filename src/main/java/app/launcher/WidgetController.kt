package app.launcher

import kotlinx.coroutines.CoroutineScope

/** The widgets placed on the home screen and the scope their work runs in. */
class WidgetController(val repository: WidgetRepository, val scope: CoroutineScope) {
    /** One placed widget: its id, its option flags and its size in cells. */
    data class Widget(val id: Int, val flags: Int, val size: Int)

    class WidgetState(val widgets: List<Widget>)

    var widgetState = WidgetState(emptyList())

    /** Rebuilds the state, so every host binds each widget again. */
    suspend fun reloadWidgets() {
        widgetState = WidgetState(widgetState.widgets.toList())
    }
}
