package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** The material Anycons style, with its shade and line thickness. */
data class MaterialStyle(
    @JvmField val materialShade: AnyconsConfig.Material.Shade,
    @JvmField val materialThickness: AnyconsConfig.Material.Thickness,
) : AnyconsStyleOption(AnyconsStyle.MATERIAL, listOf(materialShade, materialThickness), false, false, 0), ShapeModel
