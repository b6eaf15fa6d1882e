package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** The outline chroma Anycons style, with its line thickness and colours. */
data class OutlineChromaStyle(
    @JvmField val thickness: AnyconsConfig.OutlineChroma.Thickness,
    @JvmField val colorPalette: AnyconsConfig.OutlineChroma.ColorPalette,
) : AnyconsStyleOption(AnyconsStyle.OUTLINE_CHROMA, listOf(thickness, colorPalette), false, false, 0)
