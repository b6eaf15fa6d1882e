@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.launcher

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The suspending button actions of ActionDispatcher3's dialogs, run with the dialog's scope;
 * [kind] picks the body and [target] is what the dialog was shown for.
 */
class IndexedSuspendAction(
    @JvmField val target: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        IndexedSuspendAction(target, completion as Continuation<Any?>, kind) as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1, p2 as Continuation<*>) as IndexedSuspendAction).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        when (kind) {
            // "Add favorites": the sheet closes and the favorites page stays open for picking.
            0 -> target as FavoritesPanel
            // Cancel on the hide apps explanation: the sheet closes and nothing is recorded.
            1 -> target as HideAppsScreen
            // "I understand": the Samsung recents gesture is not checked again, now or after a restart.
            7 -> {
                val handler = target as RecentsGestureHint
                handler.checkSamsungRecentsGesture = false
                handler.preferences.edit()
                    .putBoolean("dralalio.launcher.key.CHECK_FOR_SAMSUNG_RECENT_APPS_GESTURE", false)
                    .apply()
            }
            else -> throw IllegalStateException("Unknown kind $kind")
        }
        return Unit
    }
}
