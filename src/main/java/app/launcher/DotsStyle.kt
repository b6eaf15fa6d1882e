package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** The dots Anycons style, with its dot shape and colours. */
data class DotsStyle(
    @JvmField val shape: AnyconsConfig.Dots.Shape,
    @JvmField val colorPalette: AnyconsConfig.Dots.ColorPalette,
) : AnyconsStyleOption(AnyconsStyle.DOTS, listOf(shape, colorPalette), false, false, 0x20), ShapeModel
