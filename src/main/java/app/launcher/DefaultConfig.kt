package app.launcher

import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig

/** The plain icon style, which has no options. */
class DefaultConfig : AnyconsConfig() {
    override fun isCustom(): Boolean = false

    override fun equals(other: Any?): Boolean = other is DefaultConfig

    override fun hashCode(): Int = DefaultConfig::class.hashCode()
}
