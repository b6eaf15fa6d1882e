package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsStyle

/** The material you Anycons style, which has no options. */
object MaterialYouStyle : AnyconsStyleOption(AnyconsStyle.MATERIAL_YOU, emptyList<Any>(), false, false, 0)
