package app.launcher

import java.io.File

/**
 * A theme in use: the wallpaper at [path], the icon, font, colour and at-a-glance settings laid
 * over it, and the favourites' top padding (a fraction of the free height).
 */
data class Theme(
    val path: String,
    val iconConfig: Any?,
    val fontConfig: Any?,
    val source: Any?,
    val theme: Any?,
    val uuid: Any?,
    val topPadding: Float,
) {
    /** The theme's id: its uuid. */
    val id: Any? get() = uuid

    companion object {
        /** Separates the parts of a theme's file paths. */
        @JvmField
        val SEPARATOR: String = File.separator

        /**
         * copy() with defaults for Java callers: each set bit of mask (bit 0 = path ... bit 6 =
         * topPadding) keeps theme's own value, each clear bit takes the given one.
         */
        @JvmStatic
        fun `copy$default`(
            theme: Theme, path: String?, iconConfig: Any?, fontConfig: Any?, source: Any?,
            textTheme: Any?, uuid: Any?, topPadding: Float, mask: Int,
        ): Theme = Theme(
            if (mask and 1 != 0) theme.path else path!!,
            if (mask and 2 != 0) theme.iconConfig else iconConfig,
            if (mask and 4 != 0) theme.fontConfig else fontConfig,
            if (mask and 8 != 0) theme.source else source,
            if (mask and 16 != 0) theme.theme else textTheme,
            if (mask and 32 != 0) theme.uuid else uuid,
            if (mask and 64 != 0) theme.topPadding else topPadding,
        )
    }
}
