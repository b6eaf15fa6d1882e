/*
 * Loads the app list once on the IO dispatcher, then loops endlessly showing one app at a time in
 * a text view and an image view, fading both in and out on fixed timings. Each icon is loaded
 * asynchronously in the caller's scope during the 600 ms pause, and the result is awaited before
 * it is displayed.
 */
package app.launcher

import android.widget.ImageView
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class IconCrossfadeLoader(
    private val nameTextView: TextView,
    private val iconImageView: ImageView,
    private val appPickerFragment: AppPickerFragment,
    private val imageLoader: ServiceProvider,
    private val iconMemoryCache: Map<*, *>,
) {

    // Cycles through the apps forever, fading each icon and name in and out in turn.
    suspend operator fun invoke(scope: CoroutineScope) {
        val apps = withContext(Dispatchers.IO) { appPickerFragment.loadApps() }
        // With no apps there is nothing to show, and this return also keeps the modulo below from
        // dividing by zero.
        if (apps.isEmpty()) {
            return
        }
        var index = 0
        while (true) {
            // The modulo wraps the running index so the sequence restarts at the first app: with 3
            // apps, index 4 selects apps[1].
            val app = apps[index % apps.size]
            // The icon is loaded while the previous one is still shown.
            val iconDeferred = scope.async(Dispatchers.Default) {
                appPickerFragment.loadIcon(imageLoader, iconMemoryCache, app)
            }
            delay(600L)
            val drawable = iconDeferred.await()
            nameTextView.text = app.label
            iconImageView.setImageDrawable(drawable)
            index++
            val fadeIn = Interpolators.FADE_IN
            iconImageView.animate().alpha(1.0f).setInterpolator(fadeIn).setDuration(300L)
            nameTextView.animate().alpha(1.0f).setInterpolator(fadeIn).setDuration(300L)
            delay(1200L)
            val fadeOut = Interpolators.FADE_OUT
            iconImageView.animate().alpha(0.0f).setInterpolator(fadeOut).setDuration(250L)
            // Only the name's fade-out is awaited; the icon's fade-out has the same 250 ms
            // duration, so both end together before the next app is set.
            nameTextView.animate().alpha(0.0f).setInterpolator(fadeOut).setDuration(250L).awaitEnd()
        }
    }
}
