package app.launcher

import android.graphics.drawable.Drawable
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** A step that yields an item's icon drawable, or lets the fallback draw it. */
abstract class BadgeLayer(
    @JvmField val packageName: String?,
    @JvmField val user: String?,
    @JvmField val flags: String?
) {
    abstract fun runStep(account: Account2, action: Function1<Any?, Any?>, index: Int, hook: KeyedValue, existing: Boolean, continuation: Continuation<Any?>): Any?

    suspend fun resolve(account: Account2, fallback: () -> Drawable?, size: Int, key: IconKey, reload: Boolean): Drawable? =
        suspendCoroutineUninterceptedOrReturn<Any?> { c ->
            runStep(account, { fallback() }, size, KeyedValue(key.iconId.toString(), key.owner), reload, c)
        } as Drawable?
}

/** The layer of an entry with no drawable of its own: the fallback icon stands. */
class BadgeEntryHolder(packageName: String?, user: String?, flags: String?) : BadgeLayer(packageName, user, flags) {
    override fun runStep(account: Account2, action: Function1<Any?, Any?>, index: Int, hook: KeyedValue, existing: Boolean, continuation: Continuation<Any?>): Any? =
        action.invoke(continuation)
}

/** The layer of an entry that names a drawable and component of a pack. */
class LayerEntry(packageName: String?, @JvmField val label: String?, @JvmField val className: String?, user: String?, flags: String?) :
    BadgeLayer(packageName, user, flags) {
    override fun runStep(account: Account2, action: Function1<Any?, Any?>, index: Int, hook: KeyedValue, existing: Boolean, continuation: Continuation<Any?>): Any? =
        action.invoke(continuation)
}
