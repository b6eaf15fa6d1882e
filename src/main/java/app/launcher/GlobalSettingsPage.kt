package app.launcher

import android.content.Context
import dralalio.launcher.R
import dralalio.launcher.niagarald.NiagaraSettings
import dralalio.launcher.theming.ThemeSettings

/** The global settings sheet's page (ActionDispatcher3 body 26): its settings and the color mode text. */
interface GlobalSettingsPage : ForegroundAction {
    val colorModeFormatter: ColorModeFormatter
    val launcherSettings: NiagaraSettings
    val hideStatusBar: BooleanPreference
    val hideScrollbar: BooleanPreference
    val hideFavoritesLabels: BooleanPreference
    val tintWallpaper: BooleanPreference
}

/** The stored value. */
fun BooleanPreference.read(): Any? = get()

fun BooleanPreference.isEnabled(): Boolean = get() as Boolean

/** Names the background color modes of [ThemeSettings.colorMode]. */
class ColorModeFormatter(@JvmField val context: Context, @JvmField val settings: ThemeSettings) {
    /** 1 is a light background (dark text), 2 a dark one (light text), 0 and 3 follow the wallpaper. */
    fun describe(mode: Int): CharSequence = context.getText(
        when (mode) {
            1 -> R.string.text_color_dark
            2 -> R.string.text_color_light
            else -> R.string.pref_theme_color_auto
        })
}

/** A switch of the global settings sheet: [kind] 1 hides the status bar. */
class IndexedToggleCallback(
    @JvmField val kind: Int,
    @JvmField val page: Any?,
    @JvmField val builder: Any?,
) : (Any?) -> Any? {
    override fun invoke(checked: Any?): Any? {
        when (kind) {
            1 -> (page as GlobalSettingsPage).hideStatusBar.set(checked as Boolean)
            else -> throw IllegalStateException("Unknown kind $kind")
        }
        return Unit
    }
}

/** A switch of the global settings sheet: [which] 0 hides the scrollbar, 1 the favorites' labels, 2 tints the wallpaper. */
class SettingToggleCallback(@JvmField val page: GlobalSettingsPage, @JvmField val which: Int) : (Any?) -> Any? {
    override fun invoke(checked: Any?): Any? {
        when (which) {
            0 -> page.hideScrollbar
            1 -> page.hideFavoritesLabels
            2 -> page.tintWallpaper
            else -> throw IllegalStateException("Unknown setting $which")
        }.set(checked as Boolean)
        return Unit
    }
}

/**
 * The global settings sheet's page over the app's preferences: the keys the home screen and the
 * editor's preview read. The cutout is the activity window's (API 28+).
 */
class GlobalSettings(activity: android.app.Activity, preferences: android.content.SharedPreferences) : GlobalSettingsPage {
    override val colorModeFormatter = ColorModeFormatter(activity, ThemeSettings(preferences))
    override val launcherSettings = object : NiagaraSettings {
        override fun cutoutInfo() = dralalio.launcher.niagarald.CutoutInfo(android.os.Build.VERSION.SDK_INT >= 28
            && activity.window.decorView.rootWindowInsets?.displayCutout != null)
    }
    override val hideStatusBar = BooleanPreference(preferences, "dralalio.launcher.key.HIDE_STATUS_BAR", false)
    override val hideScrollbar = BooleanPreference(preferences, "dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME", false)
    override val hideFavoritesLabels = BooleanPreference(preferences, "dralalio.launcher.key.HIDE_DESKTOP_LABELS", false)
    // The tint setting: the wallpaper behind the app list and search.
    override val tintWallpaper = BooleanPreference(preferences, "dralalio.launcher.key.TINT_ALL_APPS_AND_SEARCH_BACKGROUND", b.PreferenceDefaults.TINT_BACKGROUND)
}
