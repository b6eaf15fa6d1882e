package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Marble

/** The marble icon style and its colours. */
data class MarbleConfig(val colorPalette: Marble.ColorPalette) : AnyconsConfig() {
    override fun isCustom(): Boolean = colorPalette != Marble.ColorPalette.WHITE
}
