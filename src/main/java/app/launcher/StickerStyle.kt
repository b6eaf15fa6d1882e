package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** The sticker Anycons style, with its colours. */
data class StickerStyle(
    @JvmField val colorPalette: AnyconsConfig.Sticker.ColorPalette,
) : AnyconsStyleOption(AnyconsStyle.STICKER, listOf(colorPalette), false, false, 0)
