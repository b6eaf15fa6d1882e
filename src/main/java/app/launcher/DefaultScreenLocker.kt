package app.launcher

import android.app.admin.DevicePolicyManager
import android.content.Context
import kotlin.coroutines.Continuation

/** Turns the screen off and locks it, where the launcher is a device admin; reports whether it did. */
class DefaultScreenLocker(val context: Context) {
    fun lockScreen(userInitiated: Boolean, completion: Continuation<*>): Any? {
        val manager = context.getSystemService(DevicePolicyManager::class.java) ?: return false
        return try {
            manager.lockNow()
            true
        } catch (e: SecurityException) {
            false
        }
    }
}
