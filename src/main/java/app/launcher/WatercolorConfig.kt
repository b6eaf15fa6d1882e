package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Watercolor

/** The watercolour icon style and its colours. */
data class WatercolorConfig(val colorPalette: Watercolor.ColorPalette) : AnyconsConfig() {
    override fun isCustom(): Boolean = colorPalette != Watercolor.ColorPalette.APP_COLORS
}
