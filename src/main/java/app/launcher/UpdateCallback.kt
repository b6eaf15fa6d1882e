package app.launcher

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Moves the dial of [state] in the background: kind 3 to a half-width fraction with a disc size. */
class UpdateCallback(
    @JvmField val state: AnimState,
    @JvmField val kind: Int,
    @JvmField val fraction: Float,
    @JvmField val discSize: Float,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        state.animateDial(fraction, discSize)
        return UnitValue.INSTANCE
    }
}
