package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** The Outline Chroma style's picked options: its colour palette and line thickness; the first of each is the default. */
data class AnyconsChromaSelection(
    @JvmField val palette: AnyconsConfig.OutlineChroma.ColorPalette,
    @JvmField val thickness: AnyconsConfig.OutlineChroma.Thickness,
) : AnyconsConfig() {
    override fun isCustom(): Boolean =
        palette != AnyconsConfig.OutlineChroma.ColorPalette.entries[0] || thickness != AnyconsConfig.OutlineChroma.Thickness.entries[0]
}
