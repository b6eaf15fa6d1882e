package app.launcher

import dralalio.launcher.text.RemoteFont

/** A theme font that is downloaded by its remote name. */
data class DownloadableFont(@JvmField val font: RemoteFont)
