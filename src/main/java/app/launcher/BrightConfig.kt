package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Bright

/** The bright icon style and its colours. */
data class BrightConfig(val colorPalette: Bright.ColorPalette) : AnyconsConfig() {
    override fun isCustom(): Boolean = colorPalette != Bright.ColorPalette.APP_COLORS
}
