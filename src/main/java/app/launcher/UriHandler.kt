package app.launcher

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.ui.HomeActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens the URIs the home screen is asked to view: a shared secret command's link runs the command,
 * store links go to the store, the rest to the app that handles them.
 */
class UriHandler(
    val browserLauncher: Lazy<*>,
    val scope: CoroutineScope,
    val context: Context,
    val preferences: SharedPreferences,
    val actionLauncher: ActionLauncher,
    val pageNavigator: PageNavigator,
    val browser: Any?,
    val searchEngines: Any?,
    val popupStack: PopupStackImpl,
    val storeLauncher: StoreLauncher,
    val notifier: Any?,
    val clipboard: Any?,
    val contacts: ContactStore,
    val calendar: CalendarStore,
) {
    fun open(uri: Uri) {
        tryOpen(uri)
    }

    /**
     * Opens an app link for the link dispatcher (AppCoroutine 0); the continuation is the caller's
     * frame (the call never suspends). Answers whether something took the link.
     */
    fun handle(uri: Uri, continuation: Continuation<Any?>): Any? = tryOpen(uri)

    private fun tryOpen(uri: Uri): Boolean {
        // A secret command's shared link (SecretCommandHelper 99: https://links.example/c/<command>)
        // runs on the home this handler serves (the one whose scope it was given), asking first.
        val segments = uri.pathSegments
        // Another of those links (not one command) gets the "This link is not valid" sheet (TaskRunner2 25).
        if (uri.host == "links.example" && segments.firstOrNull() == "c") {
            val home = synchronized(ActivityTracker.instance) {
                ActivityTracker.activities.mapNotNull { it.get() as? HomeActivity }.firstOrNull { it.lifecycleScope === scope }
            } ?: return false
            if (segments.size == 2) scope.launch { SecretCommandHelper(home).runCommand(segments[1], null) }
            else ActionRunner.run(home, TaskRunner2(25))
            return true
        }
        if (uri.scheme == "market" && storeLauncher is StoreLauncherImpl) {
            storeLauncher.open(uri.getQueryParameter("id"), 0)
            return true
        }
        return try {
            context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
