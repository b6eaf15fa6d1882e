/*
 * Runs an endless coroutine loop that animates a simulated day, starting with timed fade and
 * layout setup of the percentage label. Every 64 ms it advances a shared angle, turns its cosine
 * into a 10 to 100 percentage for percentText, moves the shared clock forward and refreshes the
 * time and day labels. advanceAngle writes progress and angleHolder, while syncSunIcon switches
 * the sun icon when the half cycle flips. timeHolder must hold a LocalDateTime and settings.marker
 * must be a ClockFormatter, or the casts throw.
 */
package app.launcher

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.time.LocalDateTime
import kotlin.math.cos
import kotlin.jvm.internal.Ref

class ClockAnimationJob(
    private val percentText: TextView,
    private val angleHolder: AngleHolder,
    private val dayState: FlagHolder,
    private val artistHost: ArtistHost,
    private val sunIcon: ImageView,
    private val timeHolder: ListenerViewRef,
    private val timeText: TextView,
    private val settings: SettingsCoordinator,
    private val dayOfYearHolder: Ref.IntRef,
    private val dayText: TextView,
) {
    /**
     * Last percentage computed by advanceAngle, between 10 and 100, and read on the next loop
     * pass.
     */
    var progress = 0.0

    suspend fun run() {
        kotlinx.coroutines.delay(800)
        percentText.setAlpha(0.0f)

        // If the label is already laid out the flag is set now; otherwise a layout listener
        // handles it later.
        if (percentText.isLaidOut && !percentText.isLayoutRequested) {
            ViewUtils.setFlag(percentText, false)
        } else {
            percentText.addOnLayoutChangeListener(LayoutChangeListener(0, percentText))
        }

        kotlinx.coroutines.delay(500)

        // The first step happens before the loop so the sun icon matches the starting angle.
        var i = advanceAngle()
        syncSunIcon(i)

        val marker = settings.marker

        while (true) {
            percentText.setText(NumberUtils.format(progress) + "%")
            // The clock runs faster during the first half of the cycle
            val time = (timeHolder.value as LocalDateTime).plusMinutes(
                if (i != 0) 1L else 21L
            )
            timeHolder.value = time
            val dayOfYear = time.dayOfYear

            val time1 = timeHolder.value as LocalDateTime
            timeText.setText((marker as ClockFormatter).formatDate(time1))

            // The day label is only rewritten when the day of year differs from the shared holder,
            // so it changes once per simulated day.
            if (dayOfYear != dayOfYearHolder.element) {
                dayOfYearHolder.element = dayOfYear
                val s1 = ActionDispatcher.formatDate(marker, timeHolder.value as LocalDateTime)
                dayText.setText(s1)
            }

            kotlinx.coroutines.delay(64)

            i = advanceAngle()
            syncSunIcon(i)
        }
    }

    // Steps the cycle angle and maps its cosine to a 10..100 percentage; returns 1 past the half cycle
    private fun advanceAngle(): Int {
        // Each step adds about 0.0402 rad, so one full turn takes about 156 steps, wrapping back
        // to 0.
        angleHolder.value = (angleHolder.value + 0.04021238596594935) % (Math.PI * 2)
        // Example: angle 0 gives cos 1 and so 100; angle π gives cos -1 and so 10.
        val d = (cos(angleHolder.value) / 2 + 0.5) * 90 + 10
        this.progress = d
        return if (angleHolder.value > Math.PI) 1 else 0
    }

    private suspend fun syncSunIcon(i: Int) {
        val isDay = i != 0
        // Acts only when the day state changes, then pauses 800 ms before the loop continues.
        if (dayState.enabled != isDay) {
            EventHub.dispatch(artistHost.event, null)
            sunIcon.setVisibility(if (isDay) View.VISIBLE else View.GONE)
            dayState.enabled = isDay
            kotlinx.coroutines.delay(800)
        }
    }
}
