package app.launcher

import android.content.Context

/** Where the home screen's widgets are kept. */
class WidgetStore(val context: Context)
