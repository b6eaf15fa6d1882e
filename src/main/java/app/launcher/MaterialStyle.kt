package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig
import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/**
 * The material Anycons style, with its shade and line thickness. Its icons are the Anycons that
 * IconMaps names, so hasShadow is left at its default, off (0x20): with it, ShortcutIconResolver
 * gives every app resource 0, its own icon.
 */
data class MaterialStyle(
    @JvmField val materialShade: AnyconsConfig.Material.Shade,
    @JvmField val materialThickness: AnyconsConfig.Material.Thickness,
) : AnyconsStyleOption(AnyconsStyle.MATERIAL, listOf(materialShade, materialThickness), false, false, 0x20), ShapeModel
