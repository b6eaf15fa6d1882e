package app.launcher

import android.content.Context
import android.view.View

/** The icon request of a media item: its artwork is loaded in this context and shown in iconView. */
class MediaIconKey(val context: Context, override val iconView: View) : MediaIconTarget
