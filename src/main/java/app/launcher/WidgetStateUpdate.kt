package app.launcher

/** A state of the widget screen: which controller it belongs to and its kind (0 is the reloaded list). */
data class WidgetStateUpdate(val controller: DefaultWidgetController, val kind: Int)
