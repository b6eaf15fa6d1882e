package app.launcher

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

/** Formats a string resource whose arguments are styled texts, keeping their spans. */
object SpanFormatter {
    /** The string resource with each "%N$s" replaced by the text of the N-th argument. */
    @JvmStatic
    fun format(context: Context, stringRes: Int, vararg args: () -> CharSequence): CharSequence {
        val builder = SpannableStringBuilder(context.getString(stringRes))
        args.forEachIndexed { index, argument ->
            val placeholder = "%${index + 1}\$s"
            val start = builder.indexOf(placeholder)
            if (start >= 0) builder.replace(start, start + placeholder.length, argument())
        }
        return builder
    }
}

/** An argument of [SpanFormatter.format]: [kind] 3 is the value in bold. */
class IndexedFormatter(@JvmField val kind: Int, @JvmField val value: Any?) : () -> CharSequence {
    override fun invoke(): CharSequence {
        val text = SpannableString(value.toString())
        when (kind) {
            3 -> text.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, 33)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
        return text
    }
}
