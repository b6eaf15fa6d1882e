package app.launcher

import android.content.Context

/** Texts of dialog sheets that are set on the sheet while they are made. */
object DialogTexts {
    /** A bold title line followed by the message, for the sheet to show as its message. */
    @JvmStatic
    fun setTitleAndGetText(context: Context, titleRes: Int, dialog: DialogScope, messageRes: Int): CharSequence =
        StyledTexts.titledMessage(context, titleRes, dialog, messageRes)

    /** Sets the sheet's message (defaults as [setMessage] takes them) and gives the text of textRes, such as a button's label. */
    @JvmStatic
    fun setMessageAndGetText(context: Context, messageRes: Int, dialog: DialogScope, defaults: Int, textRes: Int): CharSequence {
        dialog.setMessage(context.getText(messageRes), defaults)
        return context.getText(textRes)
    }
}
