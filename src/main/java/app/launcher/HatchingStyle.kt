package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** The hatching Anycons style, which has no options. */
object HatchingStyle : AnyconsStyleOption(AnyconsStyle.HATCHING, emptyList<Any>(), false, false, 0), ShapeModel
