package app.launcher

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dralalio.launcher.theming.WallpaperColorPalette
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The theme editor's live home preview, built into [root]: a short home screen (a few of the
 * installed apps, their icons and labels, and the scrollbar) over the edited wallpaper, which the
 * crop view behind it shows, drawn in the text colour of [panelView] and the edited accent colour.
 * The at-a-glance cards come from [cards].
 */
class SettingsPanel(
    colorData: ColorData,
    viewModel: ThemeEditorViewModel,
    @JvmField val panelView: TextThemeMode,
    @JvmField val root: ViewGroup,
    @JvmField val scope: CoroutineScope,
    preferences: SharedPreferences,
    nodeChange: NodeChange,
    @JvmField val cards: InfoCardsPresenter,
    glanceStyles: AtAGlanceStyleController,
    account: Account2,
    private val iconPackProvider: IconPackProvider,
    marker: SerialTypeMarker,
) : EditorPresenter {
    @JvmField var colorData: ColorData = colorData

    /** The tinted icon shown for the panel's text theme; set by whoever rebuilds it. */
    @JvmField var tintedIcon: Drawable? = null

    @JvmField val desktop = HomePreview(root.context, preferences, panelView)

    @JvmField val displayedView: View = desktop.view

    /**
     * The icon size the home screen uses now: its base size at the icon size setting, as the
     * launcher size is worked out (not iconSizePx, the largest size reached, at which icons load).
     */
    val iconSizes: PixelSizeSpec get() = (iconPackProvider as IconSizeManager).let { sizes ->
        val base = sizes.baseIconSize.takeIf { it > 0 } ?: root.resources.getDimension(dralalio.launcher.R.dimen.default_app_icon_size)
        PixelSizeSpec(DimenCompat.toPixelSize(root.context, base * sizes.getIconSizePercentage() / 100F))
    }

    init {
        root.addView(displayedView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        desktop.setIconSize(iconSizes.iconSize())
        desktop.setLabelsHidden(preferences.getBoolean("dralalio.launcher.key.HIDE_DESKTOP_LABELS", false))
        desktop.scrollbar.isEnabled = !desktop.settings.hideScrollbar.get()
    }

    /** Draws the preview again with the current colour data. */
    override fun refresh() {
        desktop.setAccentColor(colorData.primaryColor)
        displayedView.invalidate()
    }

    fun refreshCards() {
        cards.refreshCards()
    }

    /** Reads the cards' state again and shows it. */
    suspend fun reloadCards() = withContext(Dispatchers.Main) {
        cards.updateState()
        cards.refreshCards()
    }

    /** Shows the accent colour picked for the edited wallpaper (the crop view behind shows the wallpaper). */
    fun updatePreview(palette: WallpaperColorPalette, wallpaper: Bitmap, accentColor: AccentColor) {
        desktop.setAccentColor(if (accentColor.color != 0) accentColor.color else palette.primaryColor)
    }

    /** A short home screen: the first installed apps, one per row, over a clear wallpaper view (the crop view shows through). */
    class HomePreview(context: Context, preferences: SharedPreferences, textTheme: TextThemeMode) {
        @JvmField val view = FrameLayout(context)
        @JvmField val wallpaper = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        private val rows = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
        }
        @JvmField val scrollbar = Scrollbar(View(context))
        @JvmField val settings = Settings(preferences)
        private val textColor = if (textTheme == TextThemeMode.DARK) Color.BLACK else Color.WHITE
        private val icons = ArrayList<ImageView>()
        private val labels = ArrayList<TextView>()

        init {
            view.addView(wallpaper, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            view.addView(rows, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            view.addView(scrollbar.view, FrameLayout.LayoutParams(dp(context, 3), FrameLayout.LayoutParams.MATCH_PARENT, Gravity.END))
            val pm = context.packageManager
            val apps = pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0).take(5)
            for (app in apps) {
                val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
                val icon = ImageView(context).apply { setImageDrawable(app.loadIcon(pm)) }
                val label = TextView(context).apply {
                    text = app.loadLabel(pm)
                    setTextColor(textColor)
                    setPaddingRelative(dp(context, 12), 0, 0, 0)
                }
                row.addView(icon)
                row.addView(label)
                rows.addView(row)
                icons.add(icon)
                labels.add(label)
            }
        }

        fun setIconSize(size: Int) {
            for (icon in icons) icon.layoutParams = LinearLayout.LayoutParams(size, size)
        }

        fun setLabelsHidden(hidden: Boolean) {
            for (label in labels) label.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        }

        fun setAccentColor(color: Int) {
            scrollbar.view.setBackgroundColor(color)
        }

        /** The home screen's scrollbar: shown while enabled. */
        class Scrollbar(@JvmField val view: View) {
            var isEnabled: Boolean
                get() = view.visibility == View.VISIBLE
                set(value) {
                    view.visibility = if (value) View.VISIBLE else View.GONE
                }
        }

        /** The home screen settings the preview follows. */
        class Settings(preferences: SharedPreferences) {
            @JvmField val hideScrollbar = StoredFlag(preferences, "dralalio.launcher.key.HIDE_SCROLLBAR_IN_HOME")
        }

        /** A stored on/off setting, off when unset. */
        class StoredFlag(private val preferences: SharedPreferences, private val key: String) {
            fun get(): Boolean = preferences.getBoolean(key, false)
        }

        private companion object {
            fun dp(context: Context, value: Int): Int =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
        }
    }
}
