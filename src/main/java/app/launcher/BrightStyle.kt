package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** The bright Anycons style, with its colours. */
data class BrightStyle(
    @JvmField val colorPalette: AnyconsConfig.Bright.ColorPalette,
) : AnyconsStyleOption(AnyconsStyle.BRIGHT, listOf(colorPalette), false, false, 0x20), ShapeModel
