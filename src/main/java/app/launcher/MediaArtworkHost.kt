package app.launcher

import android.graphics.drawable.Drawable

/**
 * What a media item's artwork is drawn from (AppCoroutine body 2): the icon its settings carry, the
 * playing app's own icon, the theme whose palette tints the placeholder, and that placeholder once
 * it has been made.
 */
class MediaArtworkHost(
    @JvmField val settings: Settings,
    @JvmField val appIcon: Drawable?,
    @JvmField val themeProvider: Any?,
) {
    /** The artwork set for the media item, if any. */
    class Settings(@JvmField val icon: Drawable?)

    /** The tinted placeholder, made once and kept. */
    @JvmField
    var placeholderIcon: Drawable? = null

    companion object {
        /** The default artwork: the playing app's icon. */
        @JvmStatic
        fun defaultIcon(host: MediaArtworkHost): Drawable? = host.appIcon
    }
}
