package app.launcher

import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import dralalio.launcher.accessibility.LockAccessibilityService
import com.topjohnwu.superuser.NoShellException
import com.topjohnwu.superuser.Shell
import java.io.IOException
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.Continuation

/**
 * Locks the screen and reports whether it did: from Android 9 through the quick-lock accessibility
 * service (when it is not turned on, a user's lock shows the accessibility disclosure and then
 * opens the accessibility settings instead);
 * before that with root, by sending the power key from a `su` shell (ShellProcess). Root is asked
 * of the root shell library first; refused, a user's lock shows the root-denied dialog.
 */
class DefaultScreenLocker(val context: Context) {
    fun lockScreen(userInitiated: Boolean, completion: Continuation<*>): Any? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val service = LockAccessibilityService.current()
            if (service != null) return service.lockScreen()
            if (userInitiated) {
                // The accessibility disclosure comes first (once accepted, not again), then the
                // settings where the user turns the service on.
                val state = KoinJavaComponent.get<AccessibilityState>(AccessibilityState::class.java)
                val disclosure = KoinJavaComponent.get<AccessibilityDisclosure>(AccessibilityDisclosure::class.java)
                state.scope.launch {
                    disclosure.acceptDisclosure(CommitCallback {
                        val settings = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        CompatUtils.startActivityOrShowToast(settings, context, null)
                    })
                }
            }
            return false
        }
        if (!rootGranted()) {
            if (userInitiated) {
                KoinJavaComponent.get<AccessibilityState>(AccessibilityState::class.java).scope.launch { showRootDenied() }
            }
            return false
        }
        return try {
            val process = Runtime.getRuntime().exec("su")
            val shell = ShellProcess()
            shell.preRunHooks.add(PreRunHook { it.write("input keyevent 26\n".toByteArray()) })
            shell.exchangeStreams(process.outputStream, process.inputStream, process.errorStream)
            process.outputStream.close()
            // su exits non-zero when root is denied
            process.waitFor() == 0
        } catch (e: IOException) {
            false
        }
    }
}

/** Whether the root shell library grants a root shell (its stand-in here never does). */
fun rootGranted(): Boolean = try {
    Shell.getShell()
    true
} catch (e: NoShellException) {
    false
}

/**
 * The root-denied dialog (DialogActionDispatcher's root body: root access denied, locking with root
 * needs it, a help button): kind 29, the first kind past the listed ones; the body is the
 * dispatcher's default.
 */
suspend fun showRootDenied() {
    askOnSheet { DialogActionDispatcher(29).invoke(it) }
}
