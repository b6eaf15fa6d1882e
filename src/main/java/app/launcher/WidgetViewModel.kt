package app.launcher

/** The widget screen's view model; its controller holds the UI state. */
class WidgetViewModel(@JvmField val controller: DefaultWidgetController)
