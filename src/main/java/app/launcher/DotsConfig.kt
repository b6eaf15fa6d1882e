package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig.Dots

/** The dots icon style: the dot shape and its colours. */
data class DotsConfig(val shape: Dots.Shape, val colorPalette: Dots.ColorPalette) : AnyconsConfig() {
    override fun isCustom(): Boolean = shape != Dots.Shape.DOT || colorPalette != Dots.ColorPalette.APP_COLORS
}
