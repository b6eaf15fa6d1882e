package app.launcher

import android.app.Activity

/** Theme changes that the open activities must follow. */
object ThemeEvents {
    /** Runs block on every open activity that is not finishing. */
    @Suppress("UNCHECKED_CAST")
    fun dispatch(block: (Activity) -> Unit) {
        ActivityTracker.instance.forEachActivity(block as Function1<Any?, Any?>)
    }

    fun notifyColorsChanged() {
        ActivityTracker.instance.recreateActivities()
    }

    fun notifyDarkModeChanged() {
        ActivityTracker.instance.recreateActivities()
    }
}
