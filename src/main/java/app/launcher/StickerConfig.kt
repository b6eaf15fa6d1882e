package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Sticker

/** The sticker icon style and its colours. */
data class StickerConfig(val colorPalette: Sticker.ColorPalette) : AnyconsConfig() {
    override fun isCustom(): Boolean = colorPalette != Sticker.ColorPalette.APP_COLORS
}
