package app.launcher

import android.app.Activity

/** Runs when the themes lock notice is left; [kind] 11 closes the themes screen. */
class ThemesLockCallback(val kind: Int, val activity: Activity) : Runnable {
    override fun run() {
        if (kind == 11) {
            activity.finish()
        }
    }
}
