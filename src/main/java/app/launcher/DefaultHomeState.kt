package app.launcher

import android.app.role.RoleManager
import android.content.Context
import android.os.Build

/** Whether this app is the device's default home app: the home role's holder (Android 10+), else the home intent's default. */
object DefaultHomeState {
    @JvmStatic
    fun isDefault(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val roles = context.getSystemService(RoleManager::class.java)
            if (roles != null && roles.isRoleAvailable(RoleManager.ROLE_HOME)) return roles.isRoleHeld(RoleManager.ROLE_HOME)
        }
        return SetupManager(context).isDefaultLauncher()
    }

    /** The app-wide answer, which each ask updates (TrialStateStore hears it: a home app given up ends the trial). */
    @JvmField
    val state = ConsentStateImpl()

    /** The answer now, as a known ConsentState (awaitValue gives it). */
    @JvmStatic
    fun of(context: Context): ConsentState = state.apply { set(isDefault(context)) }
}
