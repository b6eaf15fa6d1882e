package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** The sticker Anycons style, with its colour palette. */
data class AxolotlOption(
    @JvmField val stickerColorPalette: AnyconsConfig.Sticker.ColorPalette,
) : AnyconsStyleOption(AnyconsStyle.STICKER, listOf(stickerColorPalette), false, false, 0x20), ShapeModel
