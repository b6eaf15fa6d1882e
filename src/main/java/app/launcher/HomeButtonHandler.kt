package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.ui.HomeActivity

/**
 * Handles presses of the system home button on the home screen: a press that is not part of
 * bringing the activity forward opens search or returns to the home page.
 */
class HomeButtonHandler(
    val activity: HomeActivity,
    val preferences: SharedPreferences,
    val appLauncher: Any?,
    val popupStack: PopupStackImpl,
    val shortcutLauncher: Any?,
    val appEvents: AppEvents,
    val pageNavigator: PageNavigator,
    val searchState: Any?,
    val layoutMetrics: LayoutMetrics,
    val clock: Any?,
    val feedback: Any?,
    val selectionState: SelectionState,
) {
    /** The popups shown over the whole window, above the pages' own. */
    class OverlayHost {
        val popups = PopupStackImpl()
    }

    val overlayHost = OverlayHost()
    var hasWindowFocus = false
    var focusLostTime = 0L
    var lastHomePressTime = 0L
    var started = false
    var checkSamsungRecentsGesture =
        preferences.getBoolean("dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", true)

    /** Closes the open popups and goes back to the home page (the home list's top); a screen on the back stack (the changelog's video) closes first. */
    fun returnToHome(animate: Boolean) {
        if (activity.supportFragmentManager.backStackEntryCount > 0) return activity.supportFragmentManager.popBackStack()
        popupStack.popups.clear()
        overlayHost.popups.popups.clear()
        // Home is the list's top: a list scrolled by hand on the home page goes back up too.
        if (pageNavigator.currentPage() == Page.HOME) activity.homeListController.recyclerView.scrollToPosition(0)
        pageNavigator.showHome(animate)
    }

    companion object {
        @JvmStatic
        var lastStartTime = 0L

        @JvmStatic
        var lastStopTime = 0L
    }
}
