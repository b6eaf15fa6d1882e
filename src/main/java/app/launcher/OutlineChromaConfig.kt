package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.OutlineChroma

/** The coloured outline icon style: its line thickness and colours. */
data class OutlineChromaConfig(val thickness: OutlineChroma.Thickness, val colorPalette: OutlineChroma.ColorPalette) : AnyconsConfig() {
    override fun isCustom(): Boolean = thickness != OutlineChroma.Thickness.BOLD || colorPalette != OutlineChroma.ColorPalette.APP_COLORS
}
