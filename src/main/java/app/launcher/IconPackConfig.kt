package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** The options applied to the current icon pack, given by its style's config. */
class IconPackConfig(val config: AnyconsConfig)
