package app.launcher

import android.content.Context
import dralalio.launcher.R

/** Resolves a theme colour of a context; kind selects which colour. */
class ColorResolver(@JvmField val kind: Int) {
    fun resolve(context: Context, defaultColor: Int): Int = when (kind) {
        1 -> ThemeColors.resolveColor(context, R.attr.primaryColor, null, defaultColor)
        else -> defaultColor
    }
}
