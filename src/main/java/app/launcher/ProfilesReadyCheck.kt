package app.launcher

import android.content.Context
import android.os.UserManager
import kotlinx.coroutines.CoroutineScope

/**
 * The App check's question for a row of another profile (flag 2) that LauncherApps no longer
 * lists: are the other profiles running, unlocked and not paused? While one is not, its apps are
 * only out of sight, so the check leaves their rows as they are.
 */
class ProfilesReadyCheck(private val store: TermsStore) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean {
        val users = store.context.getSystemService(Context.USER_SERVICE) as UserManager
        val me = android.os.Process.myUserHandle()
        return users.userProfiles.filter { it != me }.all {
            users.isUserRunning(it) && users.isUserUnlocked(it) && !users.isQuietModeEnabled(it)
        }
    }
}
