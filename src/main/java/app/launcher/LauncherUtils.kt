package app.launcher

import android.content.SharedPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Helpers that the coroutine bodies call with their own continuation. */
object LauncherUtils {
    /** Opens the dialog on the host and suspends until it answers; the answer is a DialogResult. */
    @JvmStatic
    fun awaitDialog(host: DialogScope, dialog: ((DialogResult) -> Unit) -> Any, continuation: Continuation<Any?>): Any? =
        suspend { awaitDialogResult(host, dialog) }.startCoroutineUninterceptedOrReturn(continuation)

    @JvmStatic
    fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
