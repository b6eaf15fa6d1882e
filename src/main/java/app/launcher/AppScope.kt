package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * The scope of work that lives as long as the app, not one screen; one failing job does not
 * cancel the others. It also finds the activity now in front.
 */
object AppScope : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main.immediate

    @JvmStatic
    fun findForegroundActivity(): BaseActivity? = ActivityTracker.instance.findForegroundActivity()
}
