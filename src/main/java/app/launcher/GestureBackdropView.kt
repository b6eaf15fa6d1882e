package app.launcher

import android.content.Context
import android.view.View

/** An empty view behind the home screen's content, so that the whole window takes gestures. */
class GestureBackdropView(context: Context) : View(context)
