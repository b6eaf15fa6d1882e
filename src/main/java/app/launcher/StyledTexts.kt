package app.launcher

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.graphics.Typeface

/** Dialog messages made of styled pieces. */
object StyledTexts {
    /** A bold title line followed by the plain message; the dialog is the one that shows it. */
    @JvmStatic
    fun titledMessage(context: Context, titleRes: Int, dialog: DialogScope, messageRes: Int): CharSequence {
        val builder = SpannableStringBuilder()
        builder.append(context.getText(titleRes)).append('\n')
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, builder.length, 17)
        builder.append(context.getText(messageRes))
        return SpannedString(builder)
    }
}
