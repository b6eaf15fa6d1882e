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
    /** The last pack request made: kept while the pack and the shape stay the same (it reads the pack's app filter once). */
    private var last: b.ShortcutIconResolver? = null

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
        return last?.takeIf { it.packageName == packageName && it.shape == shape }
            ?: (IconResolver.resolve(koin.get<Context>(), packageName, false, shape) as b.ShortcutIconResolver).also { last = it }
    }
}
