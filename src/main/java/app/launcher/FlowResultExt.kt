package app.launcher

import kotlinx.coroutines.flow.StateFlow
import kotlin.reflect.KProperty

/** Reads a state flow's current value as a delegated property. */
operator fun <T> StateFlow<T>.getValue(thisRef: Any?, property: KProperty<*>): T = value

/** Hands a failure to the error handler under the given event; the result passes on unchanged. */
fun <T> Result<T>.reportFailure(handler: ErrorHandler, event: String?): Result<T> =
    onFailure { handler.reportError(event, it) }
