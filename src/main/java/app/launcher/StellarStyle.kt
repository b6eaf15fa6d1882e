package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** The stellar Anycons style, which has no options. */
object StellarStyle : AnyconsStyleOption(AnyconsStyle.Stellar, emptyList<Any>(), false, false, 0x20), ShapeModel
