package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** The options of the dots icon style: the dot's shape and where its colours come from. */
class DotsIconConfig(
    val shape: AnyconsConfig.Dots.Shape,
    val palette: AnyconsConfig.Dots.ColorPalette,
) : AnyconsConfig() {
    override fun isCustom(): Boolean =
        shape != AnyconsConfig.Dots.Shape.DOT || palette != AnyconsConfig.Dots.ColorPalette.APP_COLORS
}
