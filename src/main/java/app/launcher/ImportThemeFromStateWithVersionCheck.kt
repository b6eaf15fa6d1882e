package app.launcher

/** Imports the pending theme again; force skips the app version check. */
data class ImportThemeFromStateWithVersionCheck(@JvmField val force: Boolean)
