package app.launcher

import dralalio.launcher.icon.IconShape

/**
 * A theme's icons as its row stores them: the icon pack, the icon size in percent and the icon
 * shape. The theme converter and the icon pack applier call it IconConfig (an import alias), a
 * name that the anycons styles' base class holds.
 */
data class UiConfig(
    @JvmField val pack: IconPack,
    @JvmField val sizePercentage: Int,
    @JvmField val shape: IconShape,
) {
    // The same parts under the names their readers use
    @JvmField val iconPack: IconPack = pack
    @JvmField val source: IconPack = pack
    @JvmField val variant: IconPack = pack
    @JvmField val sizePercent: Int = sizePercentage
    @JvmField val size: Int = sizePercentage
    @JvmField val level: Int = sizePercentage
    @JvmField val style: IconShape = shape
}
