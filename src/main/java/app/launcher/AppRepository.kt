package app.launcher

import android.content.pm.LauncherActivityInfo

/** The launchable apps, by user profile. */
class AppRepository {
    private val apps = HashMap<ProfileType, List<LauncherActivityInfo>>()

    fun set(type: ProfileType, list: List<LauncherActivityInfo>) {
        apps[type] = list
    }

    operator fun get(type: ProfileType): List<LauncherActivityInfo> = apps[type].orEmpty()
}
