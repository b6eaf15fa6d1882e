package app.launcher

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Process
import dralalio.launcher.icon.IconShape
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.koin.core.context.GlobalContext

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

/**
 * The layer of an entry that names a drawable and component of a pack: the pack ([user], the
 * CustomIcon row's source_ippn) draws its drawable [label], or without one its icon for the
 * activity ([packageName], [className]); where it has none, the fallback icon stands.
 */
class LayerEntry(packageName: String?, @JvmField val label: String?, @JvmField val className: String?, user: String?, flags: String?) :
    BadgeLayer(packageName, user, flags) {
    override fun runStep(account: Account2, action: Function1<Any?, Any?>, index: Int, hook: KeyedValue, existing: Boolean, continuation: Continuation<Any?>): Any? =
        suspend { packIcon(index, existing) ?: action.invoke(continuation) }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun packIcon(size: Int, reload: Boolean): Drawable? {
        val pack = user ?: return null
        val context = GlobalContext.get().get<Context>()
        label?.let { name ->
            return try {
                val resources = context.packageManager.getResourcesForApplication(pack)
                resources.getIdentifier(name, "drawable", pack).takeIf { it != 0 }?.let { resources.getDrawable(it, null) }
            } catch (e: PackageManager.NameNotFoundException) {
                null
            }
        }
        val component = ComponentName(packageName ?: return null, className ?: return null)
        return IconResolver.resolve(context, pack, false, IconShape.getDefault()).loadIcon(ComponentKey(component, Process.myUserHandle()), { null }, size, reload)
    }
}
