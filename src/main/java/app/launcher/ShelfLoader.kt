package app.launcher

import kotlinx.coroutines.launch

/**
 * The icon pack that the launcher draws its icons with, which the container also hands out as the
 * [IconPackManager]: the system's icons until another pack is applied.
 */
class ShelfLoader : IconPackManager {
    @Volatile
    private var current: IconPack = SystemIconPack.INSTANCE

    init {
        // At the start, the pack in use is the applied theme's (its Theme row's icon pack), unless a
        // pack was applied meanwhile; a theme without a pack leaves the system's icons.
        val koin = org.koin.core.context.GlobalContext.getOrNull()
        if (koin != null) kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            val applied = koin.getOrNull<SizeSource>()?.findSize()?.getOrNull() ?: return@launch
            val theme = koin.getOrNull<ThemeRepository>()?.findTheme(applied.themeId)?.getOrNull() ?: return@launch
            val pack = theme.live.state.value.icon.pack
            if (pack != AnyconsPack.Default && current === SystemIconPack.INSTANCE && org.koin.core.context.GlobalContext.getOrNull() === koin) apply(pack)
        }
    }

    override fun snapshot(): IconPack = current

    override suspend fun apply(pack: IconPack): Boolean {
        current = pack
        // What shows icons draws them again.
        org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<IconChangeSource>()?.iconsChanged()
        // The stored app icons are drawn again with the pack.
        org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<AppCatalogSync>()?.requestSync(redraw = true)
        return true
    }

    override fun getCurrentIconPackPackage(): String? = (current as? IconPackRef)?.packageName

    override fun getIconPackName(): String = when (val pack = current) {
        is IconPackRef -> pack.displayName ?: pack.packageName
        else -> pack.toString()
    }
}
