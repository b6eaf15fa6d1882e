package app.launcher

import android.content.Context
import dralalio.launcher.icon.IconShape
import org.koin.core.context.GlobalContext

/** The icon options in use: where icons are held, the icon pack and the icon shape. */
class IconSettings(
    @JvmField val iconHolder: IconHolderProvider,
    @JvmField val pack: IconPackProvider,
    @JvmField val shape: IconShapeManager,
) {
    /** The last pack request made: kept while the pack, its install (an update brings a new app filter) and the shape stay the same (it reads the pack's app filter once). */
    private var last: b.ShortcutIconResolver? = null
    private var lastUpdate: Long? = null

    /**
     * The icon request of the pack in use: the applied icon pack's or Anycons style's (but the
     * default style's, which ShelfLoader keeps as the system's icons), else the system's icons.
     */
    fun iconTheme(): IconRequest {
        val koin = GlobalContext.get()
        val packs = koin.get<IconPackManager>()
        val packageName = packs.getCurrentIconPackPackage()
            ?: (packs.snapshot() as? AnyconsPack)?.takeIf { it != AnyconsPack.Default }?.key() ?: return SystemIconRequest
        val shape = IconShape.getDefault()
        val update = packs.getCurrentIconPackPackage()?.let { runCatching { koin.get<Context>().packageManager.getPackageInfo(it, 0).lastUpdateTime }.getOrNull() }
        return last?.takeIf { it.packageName == packageName && it.shape == shape && lastUpdate == update }
            ?: (IconResolver.resolve(koin.get<Context>(), packageName, false, shape) as b.ShortcutIconResolver).also { last = it; lastUpdate = update }
    }
}
