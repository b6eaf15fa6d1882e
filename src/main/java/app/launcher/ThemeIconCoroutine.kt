package app.launcher

import android.content.Context
import kotlin.coroutines.Continuation

/**
 * A sheet item's icon, made from a drawable resource when the sheet shows it; or, made with a
 * loader and resolver (the Anycons voting results sheet), the icons of the launcher's apps.
 */
class ThemeIconCoroutine(@JvmField val iconRes: Int, completion: Continuation<Any?>?) {
    private var loader: ItemsLoader? = null
    private var resolver: ShortcutIconResolver? = null

    constructor(loader: ItemsLoader, resolver: ShortcutIconResolver, completion: Continuation<Any?>?) : this(0, completion) {
        this.loader = loader
        this.resolver = resolver
    }

    suspend operator fun invoke(host: Any?, context: Any?): Any? {
        val loader = loader ?: return (context as Context).getDrawable(iconRes)
        return loader.loadIcons(context as Context, resolver!!)
    }
}
