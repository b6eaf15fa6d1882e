package app.launcher

import android.net.Uri
import java.io.Serializable

/** An image the user picked from the device, as the source of a new wallpaper theme. */
class PickedImage(private val uriString: String) : WallpaperSource, Serializable {
    constructor(uri: Uri) : this(uri.toString())

    val uri: Uri get() = Uri.parse(uriString)
}
