package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Material

/** The material icon style: its shade and line thickness. */
data class MaterialConfig(val shade: Material.Shade, val thickness: Material.Thickness) : AnyconsConfig() {
    override fun isCustom(): Boolean = shade != Material.Shade.VIVID || thickness != Material.Thickness.BOLD
}
