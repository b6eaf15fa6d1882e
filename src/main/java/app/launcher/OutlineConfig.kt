package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Outline

/** The outline icon style: its fill and line thickness. */
data class OutlineConfig(val fillType: Outline.FillType, val thickness: Outline.Thickness) : AnyconsConfig() {
    override fun isCustom(): Boolean = fillType != Outline.FillType.NO_FILL || thickness != Outline.Thickness.THIN
}
