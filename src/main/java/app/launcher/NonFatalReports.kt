package app.launcher

import android.app.Activity

/** Reports an error that the app survives, without showing it. */
fun reportNonFatal(error: Throwable) = DimenCompat.report(error)

/** The size in pixels of the screen area the activity's content can use. */
class UsableScreenMetrics(@JvmField val width: Int, @JvmField val height: Int)

/** The usable screen area: the window's display size. */
fun Activity.getUsableScreenMetrics(): UsableScreenMetrics {
    val metrics = resources.displayMetrics
    return UsableScreenMetrics(metrics.widthPixels, metrics.heightPixels)
}
