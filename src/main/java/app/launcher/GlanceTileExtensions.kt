package app.launcher

import android.content.Context
import android.view.View
import android.widget.TextView
import dralalio.launcher.ataglance.AtAGlanceColorOverride

/** Draws the text in the style's typeface. */
fun TextView.applyAppearance(style: TextStyle2) {
    typeface = style.typeface
}

/** The colour the theme attribute gives in this context. */
fun Context.resolveColor(attr: Int): Int = ThemeColors.resolveColor(this, attr, null, 6)

/** The override's colour for the palettes, or null when it gives none. */
fun AtAGlanceColorOverride.getColor(context: Context, palettes: AnyconsPalettes): Int? = resolve(context, palettes)

/** Gives the view this height in pixels. */
fun View.setViewHeight(height: Int) {
    val params = layoutParams
    params.height = height
    layoutParams = params
}
