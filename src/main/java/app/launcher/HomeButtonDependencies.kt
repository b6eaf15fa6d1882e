package app.launcher

import android.content.SharedPreferences

/** What the home button handler works with, as the container provides it. */
class HomeButtonDependencies(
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
)
