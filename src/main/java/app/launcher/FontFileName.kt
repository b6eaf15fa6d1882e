package app.launcher

/** The file name that a user font is stored under. */
data class FontFileName(val value: String)
