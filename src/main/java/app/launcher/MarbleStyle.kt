package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** The marble Anycons style, with its colours. */
data class MarbleStyle(
    @JvmField val colorPalette: AnyconsConfig.Marble.ColorPalette,
) : AnyconsStyleOption(AnyconsStyle.MARBLE, listOf(colorPalette), false, false, 0x20), ShapeModel
