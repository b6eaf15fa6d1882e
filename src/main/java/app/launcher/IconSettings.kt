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
    /** The icon request of the pack in use: the applied icon pack's, else the system's icons. */
    fun iconTheme(): IconRequest {
        val koin = GlobalContext.get()
        val packageName = koin.get<IconPackManager>().getCurrentIconPackPackage() ?: return SystemIconRequest
        return IconResolver.resolve(koin.get<Context>(), packageName, false, IconShape.getDefault())
    }
}
