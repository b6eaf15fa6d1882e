package app.launcher

import java.util.concurrent.CopyOnWriteArrayList

/** Tells its listeners that a theme was applied. */
class ThemeAppliedNotifier {
    @JvmField
    val listeners = CopyOnWriteArrayList<() -> Unit>()

    fun notifyThemeApplied() {
        listeners.forEach { it() }
    }
}
