package app.launcher

import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.os.UserHandle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Helpers that the coroutine bodies call with their own continuation. */
object LauncherUtils {
    /**
     * Opens the dialog on the host. A dialog that answers (a function of the answer callback) is
     * awaited and its DialogResult returned; a plain SheetDialog reports no answer, so it is only
     * shown and Unit returned.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun awaitDialog(host: DialogScope, dialog: Any, continuation: Continuation<Any?>): Any? {
        if (dialog is SheetDialog) {
            showDialog(host, dialog)
            return Unit
        }
        val answering = dialog as ((DialogResult) -> Unit) -> Any
        return suspend { awaitDialogResult(host, answering) }.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Adds the observer to the owner's lifecycle. */
    @JvmStatic
    fun observe(owner: androidx.lifecycle.LifecycleOwner, observer: androidx.lifecycle.LifecycleObserver) {
        owner.lifecycle.addObserver(observer)
    }

    /**
     * Draws the drawable as a launcher icon in the given icon style (the current icon maker), in
     * the default shape. Mask bits are the callers' defaults: bit 2 drops user, bit 8 makes wrap
     * true (the same as HashUtil.createIconResult).
     */
    @JvmStatic
    fun createIcon(style: IconPackRegistry, drawable: Drawable, user: UserHandle?, wrap: Boolean, mask: Int): BitmapIconDrawable =
        BitmapIconDrawable(HashUtil.createIconResult(style, drawable, user, wrap, mask).bitmap)

    @JvmStatic
    fun putBoolean(prefs: SharedPreferences, key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }
}
