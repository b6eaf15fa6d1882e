/*
 * Keeps the wallpaper's colour palette and the theme palette built from it, stores both as JSON in
 * SharedPreferences, and turns them into the app-wide night mode and the home screen's theme.
 * Wallpaper work goes through refreshPalettes: an extractor runs on the IO dispatcher, then the
 * new wallpaper palette is saved, the dark-text flag is worked out again, the night mode is
 * reapplied if the wallpaper's dark hint matters, and applyThemeColors builds, caches, saves and
 * announces a new theme palette. The theme palette sits in a MutableStateFlow, from which the
 * accent and combined-palette flows are derived eagerly in the lifecycle scope.
 * applyWallpaperPalette is a faster path that only reads two small LRU caches keyed by wallpaper
 * id, and only works on SDKs that report wallpaper ids.
 */
package dralalio.launcher.theming

import android.app.WallpaperManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.util.LruCache
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AppCompatDelegate
import app.launcher.DarkModeSource
import app.launcher.AccentColor
import app.launcher.ActivityTrackerPlaceholder
import app.launcher.Analytics
import app.launcher.AppSettings
import app.launcher.BroadcastListener
import app.launcher.CachedValue
import app.launcher.DrawableWallpaperSource
import app.launcher.FileWallpaperSource
import app.launcher.ItemSource
import app.launcher.AnyconsPalettes
import app.launcher.LauncherScope
import app.launcher.ListenerList
import app.launcher.PaletteKey
import app.launcher.PreferenceDelegate
import app.launcher.Refreshable
import app.launcher.Sdk
import app.launcher.SetupState
import app.launcher.ThemeColors
import app.launcher.ThemeColorsImpl
import app.launcher.ThemeEvents
import app.launcher.ThemeHelper
import app.launcher.ThemeListener
import app.launcher.ThemeProvider
import app.launcher.ThemedContext
import app.launcher.WallpaperColorsListener
import app.launcher.WallpaperLoader
import app.launcher.WallpaperLoaderImpl
import app.launcher.WallpaperPaletteExtractor
import app.launcher.WallpaperSource
import app.launcher.awaitNextWallpaperId
import app.launcher.booleanPreference
import app.launcher.colorOf
import app.launcher.currentWallpaperId
import app.launcher.defaultThemeColor
import app.launcher.deletePaletteFilesExcept
import app.launcher.getColorCompat
import app.launcher.intPreference
import app.launcher.refreshAsync
import app.launcher.refreshNow
import app.launcher.registerColorsListener
import app.launcher.DimenCompat
import dralalio.launcher.R
import dralalio.launcher.util.SwitchCaseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.serialization.json.Json
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.coroutineContext

/**
 * The constructor casts themeColors and wallpaperLoader to ThemeColorsImpl and WallpaperLoaderImpl
 * in init, so it throws ClassCastException for any other implementation; the manager adds itself
 * to their lists and keeps no other reference to them.
 */
class WallpaperThemeManager(
    val lifecycle: LauncherScope,
    private val context: Context,
    val preferences: SharedPreferences,
    private val appSettings: AppSettings,
    private val json: Json,
    themeColors: ThemeColors,
    wallpaperLoader: WallpaperLoader,
) : BroadcastListener, Refreshable, ThemeProvider, ActivityTrackerPlaceholder, DarkModeSource, ItemSource, app.launcher.ThemeDefinitionStore {
    /** The text color strategy is this manager's own. */
    override fun getThemeManager(): WallpaperThemeManager = this

    /**
     * Theme listeners; every notification loop in this class walks them from the last index to the
     * first.
     */
    private val listeners = ListenerList<ThemeListener>()

    val wallpaperManager = WallpaperManager.getInstance(context)

    /**
     * The lambda reads cachedIsHomeInDarkMode, which is initialised further down, so the value
     * must not be computed while the constructor is still running above that field.
     */
    private val homeContext = CachedValue { themedContext(cachedIsHomeInDarkMode.get()) }

    /**
     * Restored from the stored JSON; with nothing stored it starts as an all-zero palette with no
     * secondary or tertiary colour and no hint bits. Malformed JSON makes decodeFromString throw
     * from the constructor.
     */
    var wallpaperPalette: WallpaperColorPalette = preferences
        .getString("dralalio.launcher.key.WALLPAPER_COLOR_PALETTE", null)
        ?.let { json.decodeFromString(WallpaperColorPalette.serializer(), it) }
        ?: WallpaperColorPalette(0, null, null, 0)
        private set

    /**
     * Holds at most five wallpaper palettes keyed by wallpaper id. awaitWallpaperId fills it and
     * applyWallpaperPalette reads it.
     */
    private val paletteCache = LruCache<Int, WallpaperColorPalette>(5)

    /**
     * A value of 0 means no override, and applyThemeColors then takes the theme colour from the
     * wallpaper palette.
     */
    var themeColorOverride: Int by PreferenceDelegate(
        preferences.intPreference("dralalio.launcher.key.THEME_COLOR_OVERRIDE", 0),
        null,
    )

    /**
     * Starts from the stored theme palette, or otherwise from the two indigo resource colours with
     * both remaining fields set to 0.
     */
    private val paletteStateHolderInternal = MutableStateFlow(
        run {
            val stored = preferences.getString("dralalio.launcher.key.THEME_COLOR_PALETTE", null)
            if (stored != null) {
                json.decodeFromString(ColorPalette.serializer(), stored)
            } else {
                ColorPalette(
                    context.getColorCompat(R.color.accent1_0500_indigo),
                    context.getColorCompat(R.color.neutral1_0000_indigo),
                    0,
                    0,
                )
            }
        },
    )

    /**
     * Every write goes through the flow, so themePalette, themeAccent and paletteFlow follow it; a
     * StateFlow ignores a value equal to the current one, so collectors hear nothing when the same
     * palette is assigned again.
     */
    var themeColorPalette: ColorPalette
        get() = paletteStateHolderInternal.value
        set(value) {
            paletteStateHolderInternal.value = value
        }

    /** The theme palette now in use. */
    fun currentPalette(): ColorPalette = themeColorPalette

    /** The theme palette as it changes (the theme editor's preview follows it). */
    val themePalette: StateFlow<ColorPalette> get() = paletteStateHolderInternal

    /**
     * Started eagerly in the lifecycle scope, with an initial value taken from the current
     * palette, so value is readable at once without a collector.
     */
    val themeAccent = paletteStateHolderInternal
        .map { AccentColor.from(colorOf(it.primaryColor)) }
        .stateIn(
            lifecycle,
            SharingStarted.Eagerly,
            AccentColor.from(colorOf(paletteStateHolderInternal.value.primaryColor)),
        )

    /**
     * The combined Anycons palettes (the theme colours, then the wallpaper's) as they change; the
     * home list items and the at-a-glance styles screen read it.
     */
    @JvmField
    val paletteFlow = PaletteFlow(
        paletteStateHolderInternal
            .map { combinedAnyconsPalettes(it) }
            .stateIn(lifecycle, SharingStarted.Eagerly, combinedAnyconsPalettes(paletteStateHolderInternal.value)),
    )

    /**
     * The palette colours in a chosen order: theme primary, background and accent, then the
     * wallpaper's primary, secondary and tertiary colours (a missing one repeats the primary).
     */
    private fun combinedAnyconsPalettes(theme: ColorPalette): AnyconsPalettes {
        // The wallpaper palette is read when this is called, but paletteFlow reruns it only when
        // the theme palette emits, so a new wallpaper palette shows up there with the next theme
        // palette change.
        val wallpaper = wallpaperPalette
        return AnyconsPalettes(
            intArrayOf(
                theme.primaryColor,
                theme.backgroundColor,
                theme.accent,
                wallpaper.primaryColor,
                wallpaper.secondaryColor ?: wallpaper.primaryColor,
                wallpaper.tertiaryColor ?: wallpaper.primaryColor,
            ),
        )
    }

    /** The custom theme colour (ItemSource): it overrides the theme colour; null clears it. */
    override fun setCustomColor(color: Int?) = setThemeColorOverride(color ?: 0, false)

    /**
     * Holds at most five generated theme palettes, keyed by wallpaper id, system accent, colour
     * override and text strategy; applyThemeColors fills it and applyWallpaperPalette reads it.
     */
    private val themePaletteCache = LruCache<PaletteKey, ColorPalette>(5)

    /**
     * The setter copies the value into screenSettings so that screens reading the holder see the
     * change; the initialiser sets the field directly and does not run the setter.
     */
    var useBlackAsDarkTheme = preferences.getBoolean("dralalio.launcher.key.USE_BLACK_AS_DARK_THEME", false)
        set(value) {
            field = value
            screenSettings.useBlackAsDarkTheme = value
        }

    /** The appearance settings that screens read before they inflate their views. */
    class ScreenSettings(@JvmField var useBlackAsDarkTheme: Boolean) {
        val useBlackBackground: Boolean get() = useBlackAsDarkTheme

        /** The settings as they are now: this holder, kept in step with the manager. */
        val current: ScreenSettings get() = this
    }

    /**
     * Created from the value already read above, so both start in step.
     */
    private val screenSettings = ScreenSettings(useBlackAsDarkTheme)

    val settings: ScreenSettings get() = screenSettings

    // The theme screens' names for the listeners and setters below
    val changeListeners: ListenerList<ThemeListener> get() = listeners

    /** The theme's colour palette (the home screen's coin flip draws in it). */
    fun getPalette(): ColorPalette = themeColorPalette

    /**
     * Sets a raw colour int as the theme colour override; passing 0 clears it.
     */
    fun setAccentColor(color: Int, keepAdjustments: Boolean) = setThemeColorOverride(color, keepAdjustments)

    fun setAccentColor(color: AccentColor, keepAdjustments: Boolean) = setThemeColorOverride(color.color, keepAdjustments)

    /** 1 light text, 2 dark text, any other after the wallpaper. */
    fun setNightMode(mode: Int, keepAdjustments: Boolean) = setTextThemeModeStrategy(mode, keepAdjustments)

    /**
     * Returns the stored dark-text strategy unchanged.
     */
    fun getTextThemeModeStrategy2(): Int = textThemeModeStrategy

    /**
     * Stored strategy: 1 forces light, 2 forces night, 0 and 3 let the wallpaper's dark hint
     * decide. Any change to the preference runs applyDarkModeStrategy again, which throws for
     * values outside 0 to 3.
     */
    val darkModeStrategy: Int by preferences.intPreference("dralalio.launcher.key.DARK_BACKGROUND_MODE", 0).apply {
        addListener {
            applyDarkModeStrategy()
        }
    }

    /**
     * The dark-text strategy passed to usesDarkText; setTextThemeModeStrategy writes it.
     */
    var textThemeModeStrategy: Int by PreferenceDelegate(
        preferences.intPreference("dralalio.launcher.key.DARK_TEXT_MODE", 0),
        null,
    )

    /**
     * True when the wallpaper palette calls for dark text under the current strategy. It picks the
     * DarkText home styles and goes to ColorPalette.generate.
     */
    var isDarkTheme = wallpaperPalette.usesDarkText(textThemeModeStrategy)
        private set

    val shiftWallpaperPreference = preferences.booleanPreference("dralalio.launcher.key.SHIFT_WALLPAPER", false)

    var shiftWallpaper: Boolean by shiftWallpaperPreference

    /**
     * The helper gets this manager before init has run; themedContext and homeThemeStyle reach the
     * manager back through themeHelper.manager.
     */
    @JvmField
    val themeHelper = ThemeHelper(this@WallpaperThemeManager)

    /**
     * The home screen's last stored dark-mode flag, read once from preferences at construction.
     */
    private val cachedIsHomeInDarkMode = AtomicBoolean(
        preferences.getBoolean("dralalio.launcher.key.CACHED_IS_HOME_IN_DARK_MODE", false),
    )

    /**
     * Runs after every property initialiser above, so darkModeStrategy and wallpaperPalette
     * already hold their stored values when the night mode is first applied.
     */
    init {
        applyDarkModeStrategy()

        (themeColors as ThemeColorsImpl).listeners.add(this@WallpaperThemeManager)

        (wallpaperLoader as WallpaperLoaderImpl).refreshables.add(this@WallpaperThemeManager)

        // The colours listener is registered only on SDKs that offer it; onBroadcast checks for
        // the opposite case, so only one of the two routes is used.
        if (Sdk.hasWallpaperColorsListener) {
            registerColorsListener(wallpaperManager, WallpaperColorsListener(this@WallpaperThemeManager))
        }

        // Starts a refresh without waiting for a wallpaper, passing whether setup is still in
        // progress.
        refreshAsync(false, SetupState.isInProgress(preferences))
    }

    @JvmName("extractPaletteFromFile")
    suspend fun extractPaletteFromFile(file: File, requestedId: Int?): Result<Int> =
        awaitWallpaperId(FileWallpaperSource(file), requestedId)

    suspend fun extractPaletteFromDrawable(drawable: Drawable, requestedId: Int?): Result<Int> =
        awaitWallpaperId(DrawableWallpaperSource(drawable), requestedId)

    /**
     * Sets the wallpaper from the source, gets its id, caches the palette taken from the source
     * under that id, and returns the id. Any failure to get a non-zero id is reported and returned
     * as a failure, not thrown.
     */
    suspend fun awaitWallpaperId(source: WallpaperSource, requestedId: Int?): Result<Int> {
        val wallpaperId: Int?
        if (Sdk.hasWallpaperIds) {
            wallpaperId = withContext(Dispatchers.IO) {
                source.setAsWallpaper(wallpaperManager, requestedId)
            }
        } else {
            // Without a returned ID, wait for the wallpaper change to report it
            val changedId = CoroutineScope(coroutineContext.job + Dispatchers.Unconfined).async {
                awaitNextWallpaperId(wallpaperManager)
            }
            // The listener for the next wallpaper id was started before this call on an unconfined
            // dispatcher, as a child of the caller's job, so the change event cannot come before
            // the listener is waiting.
            withContext(Dispatchers.IO) {
                source.setAsWallpaper(wallpaperManager, null)
            }
            // Waits at most 5000 ms for the reported id; a timeout leaves wallpaperId null.
            wallpaperId = withTimeoutOrNull(5000L) {
                changedId.await()
            }
            // Cancels the listener in case it is still waiting after a timeout.
            changedId.cancel()
        }

        // An id of 0 is treated as a failure, the same as no id.
        if (wallpaperId == null || wallpaperId == 0) {
            val exception = IllegalStateException("Retrieving wallpaper ID failed or timed out")
            DimenCompat.reportException(exception)
            return Result.failure(exception)
        }

        // A null palette from the source leaves the cache unchanged, and the call still succeeds
        // with the id.
        withContext(Dispatchers.IO) {
            source.extractPalette(context)?.let { paletteCache.put(wallpaperId, it) }
        }

        // After a new wallpaper has been set, the wallpaper shift setting is turned off.
        shiftWallpaper = false
        return Result.success(wallpaperId)
    }

    /**
     * Maps darkModeStrategy to an AppCompat default night mode. For example, strategy 0 on an SDK
     * without a system dark theme and a palette whose hints have bit 2 set gives MODE_NIGHT_YES;
     * strategy 0 on an SDK with a system dark theme skips the hint and follows the system when it
     * can.
     */
    private fun applyDarkModeStrategy() {
        // Theme event listeners are told to recreate before the new default night mode is set.
        ThemeEvents.dispatch { it.recreate() }

        val strategy = darkModeStrategy
        val nightMode = when (strategy) {
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            0, 3 -> {
                // Hint bit 2 marks wallpapers that support a dark theme
                if ((!Sdk.hasSystemDarkTheme || strategy == 3) && (wallpaperPalette.colorHints and 2) == 2) {
                    AppCompatDelegate.MODE_NIGHT_YES
                } else if (Sdk.canFollowSystemNightMode) {
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                } else {
                    AppCompatDelegate.MODE_NIGHT_NO
                }
            }
            else -> throw SwitchCaseException(strategy)
        }

        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    /**
     * Only the system wallpaper-changed broadcast and the Muzei artwork-changed broadcast lead to
     * a refresh; any other action is ignored.
     */
    override fun onBroadcast(intent: Intent, action: String) {
        if (action != "android.intent.action.WALLPAPER_CHANGED" &&
            action != "com.google.android.apps.muzei.ACTION_ARTWORK_CHANGED"
        ) {
            return
        }

        // Throws IllegalStateException on SDKs with the colours listener, because there wallpaper
        // changes are expected to come through that listener.
        check(!Sdk.hasWallpaperColorsListener)

        refreshAsync(true)
    }

    override suspend fun refresh() {
        refreshNow()
    }

    /**
     * Saves the palette only when it differs from the current one; apply() writes the preference
     * asynchronously.
     */
    fun updateWallpaperPalette(newPalette: WallpaperColorPalette) {
        if (wallpaperPalette != newPalette) {
            wallpaperPalette = newPalette
            val editor = preferences.edit()
            editor.putString(
                "dralalio.launcher.key.WALLPAPER_COLOR_PALETTE",
                json.encodeToString(WallpaperColorPalette.serializer(), newPalette),
            )
            editor.apply()
        }
    }

    /**
     * Stores the new text strategy, and regenerates colours and notifies listeners only if the
     * dark-text flag actually flips.
     */
    fun setTextThemeModeStrategy(
        mode: Int,
        keepAdjustments: Boolean,
    ) {
        textThemeModeStrategy = mode

        val wasDarkTheme = isDarkTheme
        isDarkTheme = wallpaperPalette.usesDarkText(textThemeModeStrategy)

        if (isDarkTheme != wasDarkTheme) {
            // Rebuilds the theme palette with the current wallpaper id, waiting at most 500 ms for
            // it, and with the system accent colour on SDKs that have one, or 0 elsewhere.
            applyThemeColors(
                currentWallpaperId(wallpaperManager, lifecycle, 500L),
                if (Sdk.hasSystemAccentColors) {
                    context.resources.getColor(android.R.color.system_accent1_500, null)
                } else {
                    0
                },
            )

            val list = listeners.items
            for (index in list.lastIndex downTo 0) {
                list[index].onDarkThemeChanged()
            }

            // keepAdjustments suppresses the app-wide dark mode event; theme listeners are still
            // told.
            if (!keepAdjustments) {
                ThemeEvents.notifyDarkModeChanged()
            }
        }
    }

    /** The folder of stored wallpaper palettes (one file per wallpaper id); Java reads it as a Lazy. */
    @JvmField
    val wallpaperColorsState: Lazy<java.io.File> = lazy { app.launcher.paletteDir(context) }

    /**
     * Does nothing when the colour equals the stored override. Otherwise it stores the override,
     * regenerates the palette, and raises the colours event only when the resulting themeColor
     * changed and keepAdjustments is false.
     */
    fun setThemeColorOverride(
        color: Int,
        keepAdjustments: Boolean,
    ) {
        if (color != themeColorOverride) {
            themeColorOverride = color

            val oldPalette = themeColorPalette
            applyThemeColors(
                currentWallpaperId(wallpaperManager, lifecycle, 500L),
                if (Sdk.hasSystemAccentColors) {
                    context.resources.getColor(android.R.color.system_accent1_500, null)
                } else {
                    0
                },
            )

            if (!keepAdjustments && themeColorPalette.themeColor != oldPalette.themeColor) {
                ThemeEvents.notifyColorsChanged()
            }
        }
    }

    /**
     * The wallpaper colour the theme editor picked: the stored wallpaper palette takes it as its
     * main colour and the theme colours are worked out again from that palette.
     */
    suspend fun setWallpaperColor(color: Int, keepAdjustments: Boolean) =
        refreshPalettes(false, keepAdjustments, null, wallpaperPalette.copy(primaryColor = color))

    /**
     * Old values are saved first so that the comparisons at the end can tell which listeners and
     * events are needed.
     */
    suspend fun refreshPalettes(
        awaitWallpaper: Boolean,
        immediateEffects: Boolean,
        requestedId: Int?,
        requestedPalette: WallpaperColorPalette?,
    ) {
        val oldWallpaperPalette = wallpaperPalette
        val wasDarkTheme = isDarkTheme
        val oldThemePalette = themeColorPalette

        val extractor = WallpaperPaletteExtractor(
            wallpaperManager,
            awaitWallpaper,
            requestedId,
            requestedPalette,
            appSettings.context,
            appSettings.preferences,
        )
        // A null result from the extractor ends the refresh with nothing changed.
        val result = withContext(Dispatchers.IO) {
            extractor.extract()
        } ?: return

        val newWallpaperPalette = result.palette
        val accentColor = extractor.accentColor
        // Returns early when nothing differs: no wait was asked for, the ids are the same, the
        // accent is unchanged and the palette is equal. awaitWallpaper always forces the full
        // pass.
        if (!awaitWallpaper &&
            !result.idsChanged &&
            extractor.initialAccentColor == accentColor &&
            newWallpaperPalette == oldWallpaperPalette
        ) {
            return
        }

        val wallpaperId = result.wallpaperId
        // A changed id set counts as a wallpaper change only when the home wallpaper's id itself
        // differs, not just the lock screen's.
        val wallpaperChanged = result.idsChanged && wallpaperId != result.previousWallpaperId
        // True only when the strategy lets the hint decide (3, or 0 on an SDK without a system
        // dark theme) and bit 2 differs. For example, strategy 3 with old hints 0 and new hints 2
        // makes the left side false and the equality false, so the result is true.
        val darkHintChanged = !(
            darkModeStrategy != 3 && (Sdk.hasSystemDarkTheme || darkModeStrategy != 0) ||
                ((newWallpaperPalette.colorHints and 2) == 2) == ((oldWallpaperPalette.colorHints and 2) == 2)
            )

        // After an id change, only the palette files for the lock and home wallpaper ids are kept.
        if (result.idsChanged) {
            val keptIds = setOf(result.lockWallpaperId.toString(), wallpaperId.toString())
            withContext(Dispatchers.IO) {
                deletePaletteFilesExcept(context, keptIds)
            }

            val list = listeners.items
            for (index in list.lastIndex downTo 0) {
                list[index].onWallpaperChanged(result.wallpaperId, wallpaperChanged)
            }
        }

        // The palette must be stored before isDarkTheme is worked out again, because usesDarkText
        // reads wallpaperPalette.
        updateWallpaperPalette(newWallpaperPalette)
        isDarkTheme = wallpaperPalette.usesDarkText(textThemeModeStrategy)
        if (darkHintChanged) {
            applyDarkModeStrategy()
        }

        // The extractor's stored ids and accent are written only after the palette has been
        // applied.
        if (result.idsChanged) {
            extractor.storedLockWallpaperId = result.lockWallpaperId
            extractor.storedWallpaperId = result.wallpaperId
        }
        if (extractor.initialAccentColor != extractor.accentColor) {
            extractor.storedAccentColor = extractor.accentColor
        }

        // Must follow the palette and isDarkTheme updates above, because applyThemeColors reads
        // both.
        applyThemeColors(wallpaperId, accentColor)

        val themeChanged = isDarkTheme != wasDarkTheme
        val colorsChanged = themeColorPalette.themeColor != oldThemePalette.themeColor

        if (themeChanged) {
            val list = listeners.items
            for (index in list.lastIndex downTo 0) {
                list[index].onDarkThemeChanged()
            }
        }

        // With immediateEffects set, no event is raised; otherwise a colour change raises only the
        // colours event, and the dark mode event is raised only when the colours stayed the same.
        if (!immediateEffects) {
            if (colorsChanged) {
                ThemeEvents.notifyColorsChanged()
            } else if (themeChanged) {
                ThemeEvents.notifyDarkModeChanged()
            }
        }

        if (wallpaperChanged) {
            Analytics.logEvent("wallpaper_changed")
        }
    }

    // Applies the cached wallpaper and theme palettes for a wallpaper, if both are cached
    fun applyWallpaperPalette(
        context: Context,
        wallpaperId: Int,
    ): Boolean {
        // Returns true only when both the wallpaper palette and the theme palette for this id are
        // cached. On a theme cache miss the wallpaper palette and dark flag may already have been
        // updated before false is returned.
        if (Sdk.hasWallpaperIds) {
            val newPalette = paletteCache.get(wallpaperId)
            if (newPalette != null) {
                if (newPalette != wallpaperPalette) {
                    updateWallpaperPalette(newPalette)

                    val wasDarkTheme = isDarkTheme
                    isDarkTheme = wallpaperPalette.usesDarkText(textThemeModeStrategy)
                    if (isDarkTheme != wasDarkTheme) {
                        val list = listeners.items
                        for (index in list.lastIndex downTo 0) {
                            list[index].onDarkThemeChanged()
                        }
                    }
                }

                // Built from the same four values, in the same order, that applyThemeColors uses
                // for its key, so a palette cached there can be found here; the system accent is
                // read from the context passed in.
                val paletteKey = PaletteKey(
                    wallpaperId,
                    if (Sdk.hasSystemAccentColors) {
                        context.resources.getColor(android.R.color.system_accent1_500, null)
                    } else {
                        0
                    },
                    themeColorOverride,
                    textThemeModeStrategy,
                )

                val cachedPalette = themePaletteCache.get(paletteKey)
                if (cachedPalette != null) {
                    if (cachedPalette != themeColorPalette) {
                        themeColorPalette = cachedPalette
                        val list = listeners.items
                        for (index in list.lastIndex downTo 0) {
                            list[index].onThemePaletteChanged()
                        }
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Wraps the app context in the style for the current theme colour and forces its night bits.
     * For example, a uiMode of 0x21 (night yes, normal type) with darkMode false becomes 0x10 or
     * 0x01, which is 0x11.
     */
    fun themedContext(darkMode: Boolean): ThemedContext {
        val themeRes = ThemeHelper.styleFor(themeHelper.manager.themeColorPalette.themeColor)
        val wrapper = ContextThemeWrapper(context, themeRes)
        val configuration = Configuration()
        val nightMode = if (darkMode) Configuration.UI_MODE_NIGHT_YES else Configuration.UI_MODE_NIGHT_NO
        // Copies the current configuration first, so that only the night bits of uiMode differ
        // from it.
        configuration.setTo(context.resources.configuration)
        configuration.uiMode = nightMode or (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
        wrapper.applyOverrideConfiguration(configuration)
        return ThemedContext(wrapper, homeThemeStyle())
    }

    /**
     * Chooses one of four home styles from two flags: the black background setting and dark text.
     */
    fun homeThemeStyle(): Int {
        val manager = themeHelper.manager
        if (manager.useBlackAsDarkTheme) {
            if (manager.isDarkTheme) {
                return R.style.BaseHomeTheme_Extras_Colors_DarkText_Black
            }
            return R.style.BaseHomeTheme_Extras_Colors_Black
        }
        if (manager.isDarkTheme) {
            return R.style.BaseHomeTheme_Extras_Colors_DarkText
        }
        return R.style.BaseHomeTheme_Extras_Colors
    }

    // Generates a theme palette from the override color, or from the wallpaper when there is none
    fun applyThemeColors(
        wallpaperId: Int,
        wallpaperAccent: Int,
    ) {
        // With no override (0), the colour comes from the wallpaper palette through
        // defaultThemeColor.
        val override = themeColorOverride
        val generatedPaletteColor = if (override == 0) {
            defaultThemeColor(context, wallpaperPalette)
        } else {
            override
        }

        val oldPalette = themeColorPalette
        val newPalette = ColorPalette.generate(generatedPaletteColor, wallpaperAccent, isDarkTheme)

        // An equal palette returns before anything is cached, saved or announced, so this key is
        // not added to the theme cache.
        if (oldPalette == newPalette) {
            return
        }

        // The key uses the accent passed in, which must match what applyWallpaperPalette reads
        // later for a cache hit.
        val paletteKey = PaletteKey(
            wallpaperId,
            wallpaperAccent,
            themeColorOverride,
            textThemeModeStrategy,
        )

        themeColorPalette = newPalette
        themePaletteCache.put(paletteKey, newPalette)

        // The palette is saved so that the next start restores it in paletteStateHolderInternal.
        val editor = preferences.edit()
        editor.putString(
            "dralalio.launcher.key.THEME_COLOR_PALETTE",
            json.encodeToString(ColorPalette.serializer(), newPalette),
        )
        editor.apply()

        val list = listeners.items
        for (index in list.lastIndex downTo 0) {
            list[index].onThemePaletteChanged()
        }
    }

    /** The home screen's dark-mode flag as last stored; the home activity updates it. */
    val homeInDarkMode: AtomicBoolean
        get() = cachedIsHomeInDarkMode

    /** Told when the home screen's dark-mode flag changes. */
    val darkModeListeners = ListenerList<DarkModeListener>()

    /** BaseActivity's name for applyWallpaperPalette: the palettes cached for this wallpaper and system accent were applied. */
    fun isSupported(context: Context, wallpaperId: Int): Boolean = applyWallpaperPalette(context, wallpaperId)

    /** The theme the home activity sets before inflating its views. */
    fun themeResId(): Int = homeThemeStyle()

    companion object
}
