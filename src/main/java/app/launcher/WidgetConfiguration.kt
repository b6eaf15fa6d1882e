package app.launcher

/** The widgets a theme places on the home screen. */
interface WidgetConfiguration

/** The widgets of a theme that places none of its own: the home screen keeps those it has. */
object KeepWidgets : WidgetConfiguration
