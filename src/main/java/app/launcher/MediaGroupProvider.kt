package app.launcher

import android.content.ComponentName
import android.content.SharedPreferences
import android.content.pm.PackageManager

/**
 * The home screen's media group: the apps that the media section shows for the connected audio
 * devices, with the id after the seven groups that the home screen stores. It starts with the music
 * apps chosen before (CategoryAddAction keeps them under KEY) that are still installed.
 */
class MediaGroupProvider(preferences: SharedPreferences, packageManager: PackageManager) : GroupProvider {
    override val mediaGroup: AppGroup = AppGroup(7L, 7).apply {
        for (entry in preferences.getStringSet(KEY, emptySet()).orEmpty().sorted()) {
            val component = ComponentName.unflattenFromString(entry) ?: continue
            runCatching { apps.add(App(component, packageManager.getActivityInfo(component, 0).loadLabel(packageManager).toString())) }
        }
    }

    companion object {
        /** The string-set preference of the chosen music apps (flattened components). */
        const val KEY = "media_group"
    }
}
