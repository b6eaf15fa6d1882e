package app.launcher

import android.os.Bundle

/** Logs what the user does with themes to the app's analytics. */
class ThemeEventLogger {
    fun logThemeEvent(name: String, theme: Any) {
        val bundle = Bundle()
        bundle.putString("theme", theme.toString())
        Analytics.logEvent(name, bundle)
    }
}
