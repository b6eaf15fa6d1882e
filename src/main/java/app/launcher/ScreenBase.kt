package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A screen page shown on a settings activity: the activity ([host]), its preferences, the
 * settings it edits ([scopeContext]) and a coroutine scope for its work.
 */
open class ScreenBase(
    host: Any?,
    @JvmField val mode: Int,
    @JvmField val scopeContext: ScopeContext,
    @JvmField val flags: Int,
) {
    @JvmField
    val activity: BaseActivity = host as BaseActivity

    @JvmField
    val context: Context = activity

    val preferences: SharedPreferences
        get() = activity.preferences()

    /** The page's own work runs here, on the main thread. */
    @JvmField
    var scope: CoroutineScopeWrapper? = CoroutineScopeWrapper(SupervisorJob() + Dispatchers.Main.immediate)

    val viewScope: CoroutineScopeWrapper
        get() = scope!!

    val coroutineScope: CoroutineScopeWrapper
        get() = scope!!

    /** The page's main button; by default it closes the page. */
    open fun onClick(view: View) {
        activity.finish()
    }

    /** True when the page handled back itself; by default the activity handles it. */
    open fun onBackPressed(): Boolean = false
}
