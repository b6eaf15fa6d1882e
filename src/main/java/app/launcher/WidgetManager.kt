package app.launcher

/** Changes the placed widgets of a controller. */
class WidgetManager(val controller: WidgetController) {
    /** Binds every widget again. */
    fun rebindAll() {
        controller.widgetState = WidgetController.WidgetState(controller.widgetState.widgets.toList())
    }

    /** Runs the update on each of the widgets. */
    fun updateAll(widgets: List<WidgetController.Widget>, update: (WidgetController.Widget) -> Unit) {
        widgets.forEach(update)
    }

    fun replace(widget: WidgetController.Widget) {
        controller.widgetState = WidgetController.WidgetState(
            controller.widgetState.widgets.map { if (it.id == widget.id) widget else it }
        )
    }
}

/** Stores new flags (when given) and a new size for one widget. */
fun updateWidget(manager: WidgetManager, widget: WidgetController.Widget, flags: Int?, size: Int) {
    manager.replace(widget.copy(flags = flags ?: widget.flags, size = size))
}
