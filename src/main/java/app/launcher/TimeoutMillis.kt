@file:JvmName("TimeoutMillis")

package app.launcher

import kotlin.time.Duration

/** [duration] in whole milliseconds, as an HTTP client takes a timeout; it must fit in an Int and not be negative. */
@JvmName("of")
fun timeoutMillisOf(kind: TimeoutKind, duration: Duration): Int {
    val millis = duration.inWholeMilliseconds
    require(millis >= 0) { "$kind timeout < 0" }
    require(millis <= Int.MAX_VALUE) { "$kind timeout too large" }
    return millis.toInt()
}
