package app.launcher

import android.content.Intent
import android.provider.Settings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turning the lock screen action on: with the platform lock action, the lock goes through the
 * quick-lock accessibility service, so the accessibility disclosure is shown first (once accepted,
 * not again); when it is accepted the switch turns on and the accessibility settings open, where
 * the user turns the service on. Without the platform lock action root is asked.
 */
suspend fun confirmLockScreen(screen: FeaturesScreen) {
    val info = screen.deviceInfo as LockScreenInfo
    if (!info.supportsLockScreenApi) return confirmLockScreenRoot(screen)
    // the screen's scope works off the main thread; the switch and the settings need it
    withContext(Dispatchers.Main) { screen.disclosure.acceptDisclosure(CommitCallback {
        screen.lockScreenPref?.let {
            it.setChecked(true)
            it.applyDefaults()
        }
        val settings = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        CompatUtils.startActivityOrShowToast(settings, screen.context, null)
    }) }
}

/**
 * Turning the lock screen action on without the platform lock action needs root: the root shell
 * library is asked for a shell (which makes the root manager ask the user), and only when it is
 * granted is the switch and its stored flag turned on; refused, the root-denied dialog shows.
 */
suspend fun confirmLockScreenRoot(screen: FeaturesScreen) {
    val granted = withContext(Dispatchers.IO) { rootGranted() }
    if (!granted) return showRootDenied()
    (screen.deviceInfo as LockScreenInfo).lockScreenEnabled = true
    withContext(Dispatchers.Main) {
        screen.lockScreenPref?.let {
            it.setChecked(true)
            it.applyDefaults()
        }
    }
}
