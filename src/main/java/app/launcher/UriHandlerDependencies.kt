package app.launcher

import android.content.Context
import android.content.SharedPreferences

/** What the URI handler works with, as the container provides it. */
class UriHandlerDependencies(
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
)
