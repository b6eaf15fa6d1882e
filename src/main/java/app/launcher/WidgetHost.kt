package app.launcher

import android.appwidget.AppWidgetHost
import android.content.Context

/** The launcher's host of app widgets. */
open class WidgetHost(context: Context, hostId: Int) : AppWidgetHost(context, hostId) {
    /** Told about the widgets chosen in the widget dialogs; null when nothing listens. */
    @JvmField
    var listener: WidgetListener? = null
}
