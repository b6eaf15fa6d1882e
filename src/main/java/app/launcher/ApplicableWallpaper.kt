package app.launcher

import java.io.InputStream

/** A wallpaper that can be set on the device: its image opens as a stream. */
interface ApplicableWallpaper {
    fun openStream(): InputStream
}
