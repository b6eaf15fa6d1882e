package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/**
 * Maps a colour palette picked in a style's sheet to that style with the palette; [kind] selects
 * the style: 0 bright, 1 sticker, 2 watercolor, 3 marble.
 */
class FilterAction(val source: PageSource, val kind: Int) : (Any?) -> Any? {
    override fun invoke(variant: Any?): Any? = when (kind) {
        0 -> BrightStyle(variant as AnyconsConfig.Bright.ColorPalette)
        1 -> AxolotlOption(variant as AnyconsConfig.Sticker.ColorPalette)
        2 -> WatercolorStyle(variant as AnyconsConfig.Watercolor.ColorPalette)
        3 -> MarbleStyle(variant as AnyconsConfig.Marble.ColorPalette)
        else -> null
    }
}
