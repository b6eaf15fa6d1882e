package app.launcher

import android.content.SharedPreferences
import java.util.TreeMap
import kotlin.coroutines.Continuation

/** The steps that bring stored data up to a version, each run when the stored version is below its own. */
object Migrations {
    private val steps = TreeMap<Int, (SharedPreferences) -> Unit>()

    @JvmStatic
    fun add(version: Int, step: (SharedPreferences) -> Unit) {
        synchronized(steps) { steps[version] = step }
    }

    /** Runs the steps above the stored version in order; it does not suspend. */
    @JvmStatic
    fun run(task: UpgradeTask, continuation: Continuation<*>): Any? {
        val stored = task.preferences.getInt("dralalio.launcher.key.VERSION_NAME", 0)
        val pending = synchronized(steps) { steps.tailMap(stored, false).values.toList() }
        for (step in pending) {
            step(task.preferences)
        }
        return Unit
    }
}
