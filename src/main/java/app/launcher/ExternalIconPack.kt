package app.launcher

/** An icon pack that another installed app provides. */
data class ExternalIconPack(@JvmField val packageName: String)
