package app.launcher

/** The file name of a user font in the font directory. */
data class FontName(@JvmField val value: String)
