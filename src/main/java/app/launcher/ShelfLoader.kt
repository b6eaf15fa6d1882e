package app.launcher

/**
 * The icon pack that the launcher draws its icons with, which the container also hands out as the
 * [IconPackManager]: the system's icons until another pack is applied.
 */
class ShelfLoader : IconPackManager {
    @Volatile
    private var current: IconPack = SystemIconPack.INSTANCE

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
