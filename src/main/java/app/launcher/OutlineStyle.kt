package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** The outline Anycons style, with its fill and line thickness. */
data class OutlineStyle(
    @JvmField val outlineFillType: AnyconsConfig.Outline.FillType,
    @JvmField val outlineThickness: AnyconsConfig.Outline.Thickness,
) : AnyconsStyleOption(AnyconsStyle.OUTLINE, listOf(outlineFillType, outlineThickness), false, false, 0x20), ShapeModel
