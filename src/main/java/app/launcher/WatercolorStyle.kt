package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** The watercolor Anycons style, with its colours. */
data class WatercolorStyle(
    @JvmField val colorPalette: AnyconsConfig.Watercolor.ColorPalette,
) : AnyconsStyleOption(AnyconsStyle.WATERCOLOR, listOf(colorPalette), false, false, 0x20), ShapeModel
