package app.launcher

/** The widget configuration in use; [apply] replaces it, saved when asked. */
class WidgetConfigStore {
    var current: WidgetConfiguration? = null
    var saved: WidgetConfiguration? = null

    fun apply(config: WidgetConfiguration, save: Boolean) {
        current = config
        if (save) {
            saved = config
        }
    }
}
