package app.launcher

/** Identifies an item of a dialog sheet. */
data class Tag(@JvmField val name: String)
