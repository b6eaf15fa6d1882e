package app.launcher

import androidx.lifecycle.MutableLiveData

/**
 * How the home screen's floating button looks: its style and the background tint behind it. It
 * follows the theme (the home activity passes it the theme state, LauncherCoroutine 20): on a
 * theme change its style and tint are sent again, so their observers restyle with the new palette.
 */
class FabAppearance : ThemeListener {
    val fabStyle = MutableLiveData<Any?>()
    val backgroundTint = MutableLiveData<Any?>()

    /** The all apps and search pages' tint, as the search settings set it. */
    @JvmField
    val dataHolder = PageBackgroundTint()

    private fun resend() {
        fabStyle.value?.let { fabStyle.value = it }
        backgroundTint.value?.let { backgroundTint.value = it }
    }

    override fun onDarkThemeChanged() = resend()

    override fun onWallpaperChanged(wallpaperId: Int, changed: Boolean) {
        if (changed) {
            resend()
        }
    }

    override fun onThemePaletteChanged() = resend()
}
