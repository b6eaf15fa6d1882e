package app.launcher

import android.content.Context
import android.content.pm.LauncherApps
import android.os.Process

/** Loads the launchable apps of the other user profiles into the repository. */
object ProfileAppLoader {
    fun load(
        profiles: UserProfileManager,
        repository: AppRepository,
        errorReporter: ErrorReporter,
        context: Context?,
        type: ProfileType,
    ) {
        val launcherApps = (context ?: profiles.context).getSystemService(LauncherApps::class.java) ?: return
        try {
            val others = launcherApps.profiles.filter { it != Process.myUserHandle() }
            repository.set(type, others.flatMap { launcherApps.getActivityList(null, it) })
        } catch (e: SecurityException) {
            errorReporter.report(null, e)
        }
    }
}
