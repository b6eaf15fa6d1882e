package app.launcher

import dralalio.launcher.text.RemoteFont
import java.util.concurrent.ConcurrentHashMap

/** The remote font loads started so far, one per font, shared by concurrent requests. */
class FontCache {
    @JvmField
    val gamesCache = ConcurrentHashMap<RemoteFont, SharedFontLoad>()
}
