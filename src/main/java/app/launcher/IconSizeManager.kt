/*
 * Turns a base icon dimension and a clamped percentage preference into pixel sizes for launcher,
 * popup and search icons, and keeps a persisted maximum icon size that getMaxIconSize and
 * findDensityBucket read. updateFromResources or a change to the preference runs
 * recalculateIconSizes, which recomputes the sizes, updates the stored maximum under time rules,
 * notifies listeners when it changes and asks icons to redraw. applyIconSize copies one computed
 * size into an ImageView.
 */
package app.launcher

import android.content.Context
import android.content.SharedPreferences
import android.widget.ImageView
import androidx.core.content.edit
import androidx.core.view.updateLayoutParams
import dralalio.launcher.R

class IconSizeManager(
    private val context: Context,
    private val preferences: SharedPreferences,
) : IconPackProvider {
    var launcherIconSize = 0
        private set
    var popupIconSize = 0
        private set
    var searchIconSize = 0
        private set
    var baseIconSize = 0F
        private set

    /**
     * Defaults to 100; any change reruns recalculateIconSizes so the pixel sizes follow it.
     */
    private val iconSizeSetting: BooleanPreference =
        ColorCompat.getIntPreference(preferences, "dralalio.launcher.key.ICON_SIZE_PERCENTAGE", 100)
            .also { it.addListener { recalculateIconSizes() } }

    override val listeners: ClockWorkspace = ClockWorkspace()

    /**
     * Reports the persisted maximum, not the current launcherIconSize, so it can be larger than
     * icons now drawn.
     */
    override fun iconSizePx(): Int = getMaxIconSize()

    fun updateFromResources(activity: BaseActivity) {
        val defaultBase = DimenCompat.getDimension(activity, R.dimen.default_app_icon_size)
        val updatedBase = defaultBase +
            DimenCompat.getDimension(activity, R.dimen.default_app_icon_size_tablet_mode_addend)

        // An unchanged base skips recalculation, so repeat calls cause no preference writes or
        // redraw.
        if (updatedBase == baseIconSize) return
        baseIconSize = updatedBase
        recalculateIconSizes()
    }

    /**
     * @return The smallest density bucket whose 48dp icon size is at least as big as
     * [getMaxIconSize], or 640 if none is
     */
    /** The density that icons are loaded at: [findDensityBucket]. */
    fun getIconDensity(): Int = findDensityBucket()

    /**
     * Scans from 640 down, keeping each bucket that fits, so the smallest fitting one wins: for a
     * max of 120, 480 gives 144 and fits, 320 gives 96 and does not, so 480 is returned.
     */
    @Synchronized
    fun findDensityBucket(): Int {
        val maxIconSize = getMaxIconSize()
        val densityBuckets = intArrayOf(120, 160, 213, 240, 320, 480, 640)
        var bucket = 640
        for (index in densityBuckets.indices.reversed()) {
            val candidate = densityBuckets[index]
            if (candidate * 48.0F / 160 >= maxIconSize) {
                bucket = candidate
            }
        }
        return bucket
    }

    fun recalculateIconSizes() {
        // With a base of 60 and 120 percent, scaledIconSize is 72 before pixel conversion.
        val iconSizePercentage = getIconSizePercentage() / 100F
        val scaledIconSize = baseIconSize * iconSizePercentage
        launcherIconSize = DimenCompat.toPixelSize(context, scaledIconSize)

        val minSize = context.resources.getDimension(R.dimen.popup_item_min_icon_size)
        val fallbackPopupSize = scaledIconSize * 0.85714287F
        // Popup and search both use 0.85714287 of the scaled size, floored at
        // popup_item_min_icon_size, so they always get the same value.
        val popupScaledSize = if (fallbackPopupSize < minSize) minSize else fallbackPopupSize

        popupIconSize = DimenCompat.toPixelSize(context, popupScaledSize)
        searchIconSize = DimenCompat.toPixelSize(context, fallbackPopupSize.coerceAtLeast(minSize))

        val maxIconSize = launcherIconSize.coerceAtLeast(DimenCompat.getDimensionInt(context, R.dimen.medium_icon_size))
        val storedMaxIconSize = preferences.getInt("dralalio.launcher.key.MAX_ICON_SIZE", 0)
        val now = System.currentTimeMillis()

        // A larger maximum is stored at once; a smaller one replaces it only when more than a week
        // has passed since the recorded time; an equal one just refreshes that time at most once a
        // day.
        if (maxIconSize > storedMaxIconSize) {
            preferences.edit {
                putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", now)
                putInt("dralalio.launcher.key.MAX_ICON_SIZE", maxIconSize)
            }
            // Listeners hear only when the stored maximum changes.
            listeners.dispatch(IconSizeListener::onIconSizeChanged)
        } else if (maxIconSize < storedMaxIconSize) {
            val lastChange = preferences.getLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", 0L)
            val oneWeek = 7L * 24L * 60L * 60L * 1000L

            if (now - lastChange > oneWeek) {
                preferences.edit {
                    putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", now)
                    putInt("dralalio.launcher.key.MAX_ICON_SIZE", maxIconSize)
                }
                listeners.dispatch(IconSizeListener::onIconSizeChanged)
            }
        } else {
            val lastChange = preferences.getLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", 0L)
            val oneDay = 24L * 60L * 60L * 1000L

            if (now - lastChange > oneDay) {
                preferences.edit { putLong("dralalio.launcher.key.LAST_MAX_ICON_SIZE_REACHED_TIME", now) }
            }
        }
        // What shows icons draws them again at the new size.
        IconChangeSource.notifyIconsChanged()
    }

    /**
     * A stored value of 200 reads as 150.
     */
    fun getIconSizePercentage(): Int =
        (iconSizeSetting.get() as Int).coerceIn(70, 150)

    /**
     * The live computed maximum is used only while nothing is stored under the key.
     */
    @Synchronized
    fun getMaxIconSize(): Int =
        preferences.getInt(
            "dralalio.launcher.key.MAX_ICON_SIZE",
            launcherIconSize.coerceAtLeast(DimenCompat.getDimensionInt(context, R.dimen.medium_icon_size)),
        )

    fun applyIconSize(imageView: ImageView, iconSizeType: IconSize) {
        val scaledIconSize = when (iconSizeType) {
            IconSize.UNSCALED -> return
            IconSize.LAUNCHER_SCREEN -> launcherIconSize
            IconSize.POPUP -> popupIconSize
            IconSize.SEARCH -> searchIconSize
        }

        // Sizes stay 0 until recalculateIconSizes runs, so a 0 is logged and skipped rather than
        // shrinking the view to nothing.
        if (scaledIconSize == 0) {
            DimenCompat.logError(
                IllegalStateException(
                    "Not applying uninitialized icon size of type $iconSizeType",
                ),
            )
            return
        }

        imageView.updateLayoutParams {
            width = scaledIconSize
            height = scaledIconSize
        }
    }
}
