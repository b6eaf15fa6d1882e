package app.launcher

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.TypedValue

/**
 * Appends drawable, then a space, to builder as an icon one line high; tinted with the theme
 * color tintAttr when given, else with the text color when tint is set.
 */
fun appendIcon(builder: SpannableStringBuilder, context: Context, drawable: Drawable?, tintAttr: Int?, tint: Boolean) {
    if (drawable == null) return
    val icon = drawable.mutate()
    val size = (context.resources.displayMetrics.scaledDensity * 16).toInt()
    icon.setBounds(0, 0, size, size)
    val attr = tintAttr ?: if (tint) android.R.attr.textColorPrimary else null
    if (attr != null) {
        val value = TypedValue()
        if (context.theme.resolveAttribute(attr, value, true)) {
            icon.setTint(if (value.resourceId != 0) context.getColor(value.resourceId) else value.data)
        }
    }
    val start = builder.length
    builder.append("\u00a0 ")
    builder.setSpan(ImageSpan(icon, ImageSpan.ALIGN_BASELINE), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
