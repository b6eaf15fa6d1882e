package app.launcher

import android.appwidget.AppWidgetHost
import android.content.Context

/** The launcher's host of app widgets. */
class WidgetHost(context: Context, hostId: Int) : AppWidgetHost(context, hostId)
