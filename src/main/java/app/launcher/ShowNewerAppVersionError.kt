package app.launcher

/** Dialog state: the theme comes from a newer app version; onForceImport imports it anyway. */
class ShowNewerAppVersionError(@JvmField val onForceImport: () -> Unit)
