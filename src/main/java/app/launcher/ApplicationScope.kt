package app.launcher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The scope of work that outlives any screen; one child's failure cancels no other. */
class ApplicationScope : CoroutineScope, LauncherScope, BackgroundScope {
    override val coroutineContext = SupervisorJob() + Dispatchers.Default
}
