package common

import app.launcher.WallpaperCollectionAction
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity

/** One of the wallpaper screen's actions, chosen by [kind]; WallpaperCollectionAction holds the bodies. */
class ActivityAction(val activity: WallpaperCollectionActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        WallpaperCollectionAction(activity, kind).invoke(value)
    }
}
