package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/** Whether a theme is being applied right now; listeners hear when that changes. */
class ThemeApplyTracker(@JvmField val store: AppSettings) {
    @Volatile
    var isApplying = false

    private val listeners = CopyOnWriteArrayList<(Boolean) -> Unit>()

    fun addListener(listener: (Boolean) -> Unit) {
        listeners.add(listener)
    }

    fun notifyApplyingChanged(applying: Boolean) {
        listeners.forEach { it(applying) }
    }
}
