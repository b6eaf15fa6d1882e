package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** The outline chroma Anycons style, with its line thickness and colour palette. */
data class JellyfishIcon(
    @JvmField val outlineChromaThickness: AnyconsConfig.OutlineChroma.Thickness,
    @JvmField val outlineChromaColorPalette: AnyconsConfig.OutlineChroma.ColorPalette,
) : AnyconsStyleOption(AnyconsStyle.OUTLINE_CHROMA, listOf(outlineChromaThickness, outlineChromaColorPalette), false, false, 0x20), ShapeModel
