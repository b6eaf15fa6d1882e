@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.launcher

import dralalio.launcher.notification.NotificationListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The IO task of AppCoroutine body 8: hands a posted notification to the listener's batcher, which
 * decides whether it is batched. Without a batcher (the listener is not set up yet), or for data that
 * is not a listener item, nothing is batched and the task answers false.
 */
class NotificationTask(
    @JvmField val data: NotificationData,
    @JvmField val listener: NotificationListener,
    completion: Continuation<Any?>?,
    @JvmField val impl: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        NotificationTask(data, listener, completion as Continuation<Any?>, impl) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as NotificationTask).invokeSuspend(Result.success(Unit))

    override public fun invokeSuspend(resumed: Result<Any?>): Any? {
        ResultKt.throwOnFailure(resumed.value)
        val batcher = listener.batcher ?: return false
        val item = data as? NotificationItem ?: return false
        return batcher.onNotificationPosted(item)
    }
}
