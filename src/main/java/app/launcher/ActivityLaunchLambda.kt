@file:Suppress("UNCHECKED_CAST")

package app.launcher

import android.view.View
import android.widget.TextView
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The access screen's button: asks the access bridge again; the view that tells of the refusal
 * stays shown while access is refused and goes once it is granted.
 */
class ActivityLaunchLambda(
    private val bridge: AccessBridge,
    private val view: TextView,
    completion: Continuation<*>?,
    private val kind: Int,
) : Function2<Any?, Continuation<*>, Any?> {
    override fun invoke(scope: Any?, completion: Continuation<*>): Any? =
        suspend { askAgain() }.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    private suspend fun askAgain() {
        view.visibility = if (bridge.requestAccess()) View.GONE else View.VISIBLE
    }
}
