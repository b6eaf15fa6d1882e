package app.launcher

import kotlin.coroutines.Continuation
import java.util.concurrent.CopyOnWriteArrayList

/** Asks the user for runtime permissions and waits for the answer. */
class PermissionManager {
    @JvmField val listeners: MutableList<PermissionResultListener> = CopyOnWriteArrayList()

    /** Requests permission; resumes with whether it was granted. */
    fun request(permission: String, continuation: Continuation<Any?>): Any? =
        AppCoroutine(this, permission, continuation, 9).invokeSuspend(Result.success(Unit))

    /** Passes an activity's permission result on to the waiting requests. */
    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        for (listener in listeners) listener.onResult(permissions, grantResults)
    }

    companion object {
        const val REQUEST_CODE = 5406
    }
}
