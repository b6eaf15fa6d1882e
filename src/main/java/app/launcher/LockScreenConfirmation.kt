package app.launcher

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turning the lock screen action on without the platform lock action needs root: su is asked to
 * run (which makes the root manager ask the user), and only when it is granted is the switch and
 * its stored flag turned on.
 */
suspend fun confirmLockScreenRoot(screen: FeaturesScreen) {
    val granted = withContext(Dispatchers.IO) {
        runCatching { Runtime.getRuntime().exec(arrayOf("su", "-c", "true")).waitFor() == 0 }.getOrDefault(false)
    }
    if (!granted) return
    (screen.deviceInfo as LockScreenInfo).lockScreenEnabled = true
    screen.lockScreenPref?.let {
        it.setChecked(true)
        it.applyDefaults()
    }
}
