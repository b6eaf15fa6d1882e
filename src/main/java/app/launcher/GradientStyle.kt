package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** The gradient Anycons style, which has no options. */
object GradientStyle : AnyconsStyleOption(AnyconsStyle.GRADIENT, emptyList<Any>(), false, false, 0), ShapeModel
