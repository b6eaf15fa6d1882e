package app.launcher

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Work that a component launches in its own scope for one of its views; [kind] selects: 26 hands
 * a clicked item view to the component.
 */
class BaseAutofillManager(val component: LifecycleComponent, val view: View, val completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            26 -> component.onItemViewClicked(view)
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
