package dralalio.launcher.ataglance

import kotlinx.serialization.Serializable

/** A part of the overlap clock that the style places: the hours or the minutes. */
@Serializable
enum class ClockComponent {
    HOURS,
    MINUTES,
}
