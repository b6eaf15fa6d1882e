package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** The Material style's picked options: its shade and line thickness; the first of each is the default. */
data class AnyconsMaterialSelection(
    @JvmField val shade: AnyconsConfig.Material.Shade,
    @JvmField val thickness: AnyconsConfig.Material.Thickness,
) : AnyconsConfig() {
    override fun isCustom(): Boolean =
        shade != AnyconsConfig.Material.Shade.entries[0] || thickness != AnyconsConfig.Material.Thickness.entries[0]
}
