/*
 * Fades the text view out over 250 ms, replaces its text with the duration as hours plus minutes,
 * fades it back in over 300 ms and holds it for two seconds. Only after that does it hide the
 * target view through the owner's renderer and finish the host, so the closing waits until the
 * text has been shown.
 */
package app.launcher

import android.view.View
import android.widget.TextView
import dralalio.launcher.R
import kotlinx.coroutines.delay

suspend inline fun updateDurationText(
    textView: TextView,
    host: ArtistHost,
    durationMillis: Long,
    owner: DialogScope,
    target: View
) {
    AnimationAwaiter.await(textView.animate()
        .alpha(0f)
        .setInterpolator(Interpolators.FADE_OUT)
        .setDuration(250L))

    val resources = host.context.resources
    // Both parts are truncated. For example, 5,400,000 ms gives 1 hour, and the remainder of
    // 1,800,000 ms gives 30 minutes.
    val durationHours = (durationMillis / (60L * 60 * 1000)).toInt()
    val durationMinutes = (durationMillis % (60L * 60 * 1000) / (60L * 1000)).toInt()
    textView.text = "${resources.getQuantityString(R.plurals.duration_hours_shortest, durationHours, durationHours)} " +
            resources.getQuantityString(R.plurals.duration_minutes_shortest, durationMinutes, durationMinutes)

    AnimationAwaiter.await(textView.animate()
        .alpha(1f)
        .setInterpolator(Interpolators.FADE_IN)
        .setDuration(300L))
    delay(2000L)

    // Cast del renderer
    (owner.renderer as ViewRenderer).hide(target)
    host.finish()
}
