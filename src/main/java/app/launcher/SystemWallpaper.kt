package app.launcher

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** The wallpaper the system shows now, as the source of a new wallpaper theme. */
object SystemWallpaper : WallpaperSource, Serializable, Parcelable {
    private fun readResolve(): Any = SystemWallpaper

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {}

    @JvmField val CREATOR = object : Parcelable.Creator<SystemWallpaper> {
        override fun createFromParcel(source: Parcel) = SystemWallpaper
        override fun newArray(size: Int) = arrayOfNulls<SystemWallpaper>(size)
    }
}
