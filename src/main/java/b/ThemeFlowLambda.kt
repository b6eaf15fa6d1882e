package b

import android.view.View
import app.launcher.Event
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Sends one tap (the view and the card it showed) into [source]'s flow, in the source's scope
 * (b.LambdaDispatcher tag 13, kind 3).
 */
class ThemeFlowLambda(
    @JvmField val source: FlowSource,
    @JvmField val view: View,
    @JvmField val event: Event,
    @JvmField val completion: Continuation<*>?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    /** One tap: the view tapped and the card it showed. */
    class Tap(@JvmField val view: View, @JvmField val event: Event)

    override suspend fun invoke(scope: CoroutineScope) {
        source.taps.emit(Tap(view, event))
    }
}
