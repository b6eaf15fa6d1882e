package app.launcher

/** Told when the edited theme changes: its wallpaper, focus, content, state or the applied theme. */
interface StateHolder {
    fun onWallpaperChanged(enabled: Boolean)
    fun onFocusChanged()
    fun onThemeChanged()
    fun onContentChanged()
    fun onDismiss()
    fun onStateChanged()
    fun onAppliedChanged(source: ThemeChangeSource)
}
