package app.launcher

/** Dialog state: a theme could not be shared, for a reason the user can fix. */
data class ShowShareError(@JvmField val errorInfo: ThemeShareErrorInfo)
