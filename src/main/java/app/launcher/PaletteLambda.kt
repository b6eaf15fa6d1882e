@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import android.view.HapticFeedbackConstants
import android.view.View
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dralalio.launcher.theming.ColorPalette
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import org.koin.core.context.GlobalContext

/**
 * The home screen's coin flip (the action button's action 90): throws the button as a coin in the
 * palette's colours at the fling's speed and waits until it has landed or flown off the screen.
 */
class PaletteLambda(
    private val controller: HomeController,
    private val button: FloatingActionButton,
    private val renderSpec: RenderSpec,
    private val palette: ColorPalette,
    private val velocity: Float,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        PaletteLambda(controller, button, renderSpec, palette, velocity, completion as Continuation<Any?>) as Continuation<Unit>

    override fun invoke(scope: Any?, completion: Any?): Any? =
        (create(scope, completion as Continuation<*>) as PaletteLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        if (label == 0) {
            label = 1
            val koin = GlobalContext.get()
            // The coin may fly off the screen only while the system plays animations.
            val animation = CoinFlipAnimation(button, renderSpec, palette, velocity, koin.get<FeedbackRenderer>(),
                koin.get<FontSource>(), controller.fragment.preferences, AnimatorSettings.durationScale > 0f,
                CoinFlipHaptics(button))
            val flown = suspend { animation.startListening() }.startCoroutineUninterceptedOrReturn(this)
            if (flown === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            return flown
        }
        return result.getOrNull()
    }
}

/** The coin flip felt on the button: a tick as it is thrown, a click as it lands. */
class CoinFlipHaptics(private val view: View) : CallbackHolder {
    override suspend fun onFlipStarted() {
        withContext(Dispatchers.Main) { view.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK) }
    }

    override suspend fun onFlipLanded() {
        withContext(Dispatchers.Main) { view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY) }
    }
}
