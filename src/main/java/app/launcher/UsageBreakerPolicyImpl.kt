package app.launcher

import android.app.AppOpsManager
import android.content.Context
import android.os.Process

/** The usage breaker's policy, which rests on the app being allowed to read usage stats. */
class UsageBreakerPolicyImpl(private val context: Context) : UsageBreakerPolicy {

    fun hasUsageAccess(): Boolean {
        val appOps = context.getSystemService(AppOpsManager::class.java) ?: return false
        return appOps.checkOpNoThrow(
            AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName
        ) == AppOpsManager.MODE_ALLOWED
    }
}
