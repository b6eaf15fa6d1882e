package app.launcher

import kotlin.coroutines.Continuation

/** Syncs the installed apps into the launcher's stores (SuspendLambdaBody label 7) with its dependencies. */
class AppSyncWorker(val dependencies: Dependencies) {
    class Dependencies(
        val modelStore: Any?,
        val appRepository: Any?,
        val database: Any?,
        val iconStore: Any?,
        val shortcutStore: Any?,
        val profileStore: Any?,
        val packageManager: Any?,
        val changeNotifier: Any?,
    )
}

/**
 * One app sync, given its dependencies before [run]. Which stores it rewrites is not known from the
 * code; it ends by telling the change notifier, when that is a Runnable, that the apps may have changed.
 */
class AppSyncTask {
    var modelStore: Any? = null
    var appRepository: Any? = null
    var database: Any? = null
    var iconStore: Any? = null
    var shortcutStore: Any? = null
    var profileStore: Any? = null
    var packageManager: Any? = null
    var changeNotifier: Any? = null

    /** Unit, or COROUTINE_SUSPENDED while it runs. */
    fun run(completion: Continuation<Any?>): Any? {
        (changeNotifier as? Runnable)?.run()
        return Unit
    }
}
