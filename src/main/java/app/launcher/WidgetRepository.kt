package app.launcher

import android.content.Context
import android.content.SharedPreferences
import java.lang.ref.WeakReference

/**
 * The home screen's widgets: their current [state], and the widget hosts of the activities that
 * show them (held weakly).
 */
open class WidgetRepository(
    val context: Context,
    val preferences: SharedPreferences,
    val wallpaperLoader: Any,
    val widgetStore: WidgetStore,
) : LauncherWidgetHost.Listener {

    class State(val items: List<Any?>)

    /** What a widget host reports to the repository. */
    fun interface HostCallbacks {
        fun onProvidersChanged()
    }

    var state = State(emptyList())
    val hosts = ArrayList<WeakReference<LauncherWidgetHost>>()
    val hostCallbacks = HostCallbacks { hosts.removeAll { it.get() == null } }

    /** A change of the installed widget providers renews the state for the hosts still alive. */
    override fun onProvidersChanged() {
        state = State(state.items)
    }
}

typealias WidgetRepositoryImpl = WidgetRepository
