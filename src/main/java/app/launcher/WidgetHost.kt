package app.launcher

import android.appwidget.AppWidgetHost
import android.content.Context
import android.util.SparseArray
import android.view.View

/** The launcher's host of app widgets. */
open class WidgetHost(context: Context, hostId: Int) : AppWidgetHost(context, hostId) {
    /** Told about the widgets chosen in the widget dialogs; null when nothing listens. */
    @JvmField
    var listener: WidgetListener? = null

    /** The views made for the home list's widget stack, by widget id: a rebind of the stack shows them again. */
    @JvmField
    val views = SparseArray<View>()
}
