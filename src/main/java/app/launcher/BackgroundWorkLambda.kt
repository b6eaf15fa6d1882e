package app.launcher

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Work a sheet's click starts in the sheet's scope; [kind] selects: 25 hands the sheet whose
 * positive button was pressed to the item's sink and then closes it; any other kind runs the
 * clicked item's block with the sheet and the view.
 */
class BackgroundWorkLambda(
    val host: ArtistHost,
    val view: View,
    val target: Any?,
    val completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(view: View, block: Continuation<*>, host: ArtistHost, completion: Continuation<*>?) :
        this(host, view, block, completion, 0)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 25) {
            (target as TitledMessageBuilder).sink.invoke(host)
            host.dismiss()
        } else {
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                (target as Function3<Any?, Any?, Any?, Any?>).invoke(host, view, cont)
            }
        }
    }
}
