package app.launcher

import android.app.Activity
import android.util.Log
import android.widget.Toast
import dralalio.launcher.R
import dralalio.launcher.theming.theming_ng.ThemeRepositoryException

/** Tells the user that an action failed, and logs why. */
object ErrorReporting {
	@JvmStatic
	fun showThemeError(error: ThemeRepositoryException, activity: Activity) {
		Log.w("Themes", "theme repository failed", error)
		Toast.makeText(activity, R.string.error_unknown, Toast.LENGTH_SHORT).show()
	}
}
