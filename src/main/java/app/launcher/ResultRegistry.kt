package app.launcher

import android.app.Activity
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.CompletableDeferred

/**
 * The activity's requests still waiting for a result; BaseActivity.onActivityResult fills them.
 * As a navigation host it moves home to a tutorial: the alphabet's opens all apps, beside which the
 * alphabet stands.
 */
open class ResultRegistry(activity: Activity?) : NavigationHost(activity, NavigationHost.Navigator { destination ->
    val screen = activity ?: ActivityTracker.instance.findForegroundActivity()
    if (destination == TutorialStep.START_ALPHABET_TUTORIAL && screen is HomeActivity) {
        val pages = screen.pageNavigator()
        pages.showAllApps(pages.allAppsAnchor)
    }
}) {
    @JvmField val pending = Pending()

    class Pending {
        @JvmField val entries = ArrayList<PendingResult>()
        fun remove(entry: PendingResult) = entries.remove(entry)
    }

    class Slot {
        val value = CompletableDeferred<ActivityResult?>()
        fun add(result: ActivityResult?) = value.complete(result)
    }

    override suspend fun awaitResult(code: Int): ActivityResult? {
        val slot = Slot()
        val entry = PendingResult(code, this, slot)
        pending.entries.add(entry)
        try {
            return slot.value.await()
        } finally {
            pending.remove(entry)
        }
    }
}
