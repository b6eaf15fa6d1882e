package app.launcher

import android.content.pm.PackageManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes a permission request with whether the permission was granted, once. */
class PermissionResultListener(
    private val manager: PermissionManager,
    private val waiter: Continuation<Any?>,
) {
    fun onResult(permissions: Array<out String>, grantResults: IntArray) {
        if (!manager.listeners.remove(this)) return
        waiter.resume(grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
    }
}
