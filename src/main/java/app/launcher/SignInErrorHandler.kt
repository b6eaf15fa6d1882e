package app.launcher

import android.view.View
import android.widget.Toast
import kotlin.coroutines.Continuation

/** Tells the user that a sign-in failed and passes the failure on to the callback. */
class SignInErrorHandler {
    fun showError(
        host: Any?,
        anchor: View,
        style: ErrorStyle,
        error: Throwable,
        title: CharSequence?,
        message: CharSequence?,
        action: ErrorAction?,
        callback: ErrorCallback?,
        completion: Continuation<*>?
    ): Any {
        val text = message ?: title ?: error.message.toString()
        Toast.makeText(anchor.context, text, if (style == ErrorStyle.LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
        callback?.onError(error)
        return Unit
    }
}
