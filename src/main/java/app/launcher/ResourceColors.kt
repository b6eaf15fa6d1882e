package app.launcher

import android.content.Context

/** Colours read from the app's resources. */
object ResourceColors {
    fun get(context: Context, colorRes: Int): Int = context.getColor(colorRes)
}
