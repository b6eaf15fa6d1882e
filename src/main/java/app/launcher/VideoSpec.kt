package app.launcher

/** A short looping video shown in a sheet: its raw resource and its width to height ratio. */
data class VideoSpec(@JvmField val rawRes: Int, @JvmField val aspectRatio: Float)
