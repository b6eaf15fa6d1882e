package app.launcher

import android.content.SharedPreferences

/** The tip explaining the most used apps row; dismissing it hides it now and after restarts. */
class MostUsedTutorial(@JvmField val prefs: SharedPreferences) {
    @JvmField
    var isShowing: Boolean = prefs.getBoolean("dralalio.launcher.key.SHOW_MOST_USED_TUTORIAL", true)
}
