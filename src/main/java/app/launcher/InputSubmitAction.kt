package app.launcher

import android.widget.EditText
import dralalio.launcher.R

/** The button of a text input sheet: hands the entered text to submit, with the sheet's scope. */
class InputSubmitAction(
    @JvmField val submit: Callback?,
    @JvmField val continuation: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        val text = (scope as DialogScope).customView?.findViewById<EditText>(R.id.edit_text)?.text?.toString()
        submit?.invoke(scope, text)
    }
}
