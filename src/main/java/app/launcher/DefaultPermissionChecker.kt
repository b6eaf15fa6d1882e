package app.launcher

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import kotlin.coroutines.Continuation

/** Tells whether the app holds a runtime permission. */
class DefaultPermissionChecker(@JvmField val context: Context) {
    /** For the hand-written state machines: answers at once, without suspending. */
    fun isGranted(permission: String, completion: Continuation<*>): Any? =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}
