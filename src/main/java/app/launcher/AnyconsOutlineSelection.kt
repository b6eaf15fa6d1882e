package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** The Outline style's picked options: its fill type and line thickness; the first of each is the default. */
data class AnyconsOutlineSelection(
    @JvmField val fillType: AnyconsConfig.Outline.FillType,
    @JvmField val thickness: AnyconsConfig.Outline.Thickness,
) : AnyconsConfig() {
    override fun isCustom(): Boolean =
        fillType != AnyconsConfig.Outline.FillType.entries[0] || thickness != AnyconsConfig.Outline.Thickness.entries[0]
}
