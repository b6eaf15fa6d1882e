package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Java's door to IconPackManager.apply (a suspend function). */
object IconPackApplying {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun apply(manager: IconPackManager, pack: IconPack, continuation: Continuation<*>): Any? =
        suspend { manager.apply(pack) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Boolean>)
}
