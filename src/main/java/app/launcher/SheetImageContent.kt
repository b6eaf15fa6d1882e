package app.launcher

/** Which image a dialog sheet shows, by its kind. */
data class SheetImageContent(@JvmField val kind: Int)
