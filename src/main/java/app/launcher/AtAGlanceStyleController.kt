/*
 * Decides which at-a-glance clock style the home screen shows, and keeps it in memory and in
 * shared preferences. A serialized style from the catalogue becomes a view state through
 * createStyleView, which loads each of its fonts on the IO dispatcher. persistStyle stores the
 * style's label and then hands the pair to applyStyle, which replaces currentStyle. applyStyle
 * then tells the attached HomeFragment to redraw and scroll, unless the clock is swapped with the
 * widget. While the scope lives, every new font set rebuilds a stored basic style that has no font
 * of its own.
 */
package app.launcher

import android.content.SharedPreferences
import dralalio.launcher.ataglance.`AnalogClockStyle$Serialized`
import dralalio.launcher.ataglance.`DayOfWeekStyle$Serialized`
import dralalio.launcher.ataglance.`NoClockStyle$Serialized`
import dralalio.launcher.ataglance.`OverlapClockStyle$Serialized`
import dralalio.launcher.text.FontManager
import dralalio.launcher.text.RemoteFont
import dralalio.launcher.themes.PredefinedThemes
import dralalio.launcher.themes.ThemeDefinition
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * Registers itself with configStore and the swap preference during construction, so the
 * constructor arguments must be ready before it is built.
 */
class AtAGlanceStyleController(
    scope: CoroutineScope,
    private val logger: ErrorHandler,
    themeSource: FontSource,
    configStore: ProfileSource,
    styleProvider: AppDrawer,
    preferences: SharedPreferences,
    styleParser: StyleParser
) : SettingsListener {

    // region Fields
    private val styleState = CursorUtils.create(DispatchTask(5))

    val themeSource: FontSource = themeSource
    private val configStore: ProfileSource = configStore
    private val styleProvider: AppDrawer = styleProvider
    val preferences: SharedPreferences = preferences
    val styleParser: StyleParser = styleParser
    /**
     * Style ids offered by free predefined themes, filled once in init; getActiveStyle checks the
     * current style's label against it.
     */
    private val themeNames: MutableList<String> = mutableListOf()
    /**
     * Returned by getActiveStyle whenever the clock is swapped with the widget, whatever style is
     * current.
     */
    private val noStyleState = NoStyleState()
    private val swapClockPref = ColorCompat.booleanPreference(preferences, "dralalio.launcher.key.SWAP_CLOCK_WITH_WIDGET", false)
    /**
     * Holds the chosen style's label and is null until a style is persisted; loadPersistedStyle
     * passes it straight to styleParser.parse.
     */
    val persistedStyleUuid = BooleanPreference(preferences, "dralalio.launcher.key.AT_A_GLANCE_STYLE_UUID", null)
    /**
     * Built from the current font set during construction, so a font set must already be loaded or
     * the non-null assertion in buildDefaultStyle throws.
     */
    private var currentStyle = buildDefaultStyle()

    /** The home screen told of style changes; HomeFragment sets it (as listener) while it shows. */
    @JvmField var listener: HomeFragment? = null
    /**
     * Alias of listener; both read and write the same field.
     */
    var callback: HomeFragment?
        get() = listener
        set(value) { listener = value }

    // What a style row's click (LauncherSuspendLambda2 kind 9) reads of the controller.
    val prefs: SharedPreferences get() = preferences
    /** The style catalogue: a style by its id. */
    val styles: StyleParser get() = styleParser
    val swapClockWithWidget get() = swapClockPref
    /**
     * Fetched from Koin's global context on first access, so Koin must be started before this is
     * read.
     */
    val billing: BillingState by lazy { GlobalContext.get().get<BillingState>() }
    val upsell: Paywall by lazy { GlobalContext.get().get<Paywall>() }

    /** The view state home shows now: the active style (none while the clock is swapped with the widget). */
    fun getStyle(): BindingContext = getActiveStyle()
    // endregion

    // region Initialization
    override fun onSettingsChanged(event: SettingsChangedEvent) {
        // Nothing happens while no fragment is attached.
        callback?.let { cb ->
            cb.updateAtAGlance()
            cb.scrollToAtAGlance()
        }
    }

    /**
     * Runs after all field initializers, so themeNames, swapClockPref and currentStyle already
     * exist when listeners are registered here.
     */
    init {
        for (def in PredefinedThemes.themes.filterIsInstance<ThemeDefinition>()) {
            // Only free themes count; a paid theme's style id is never added.
            if (def.isFreeTheme) {
                def.atAGlanceStyleId?.let { themeNames.add(it) }
            }
        }
        swapClockPref.addListener(ConsentCallback(3, this))
        configStore.addEntry(this)
        // Starts a coroutine in the given scope; the work it does is defined by
        // LauncherSuspendLambda2 kind 7.
        CoroutineBuilders.launch(scope, null, 0, LauncherSuspendLambda2(this, null, 7), 3)
        // A new font set: a stored basic style without a font of its own is built again in it (as
        // SwitchingContinuation 0 does for the default one).
        scope.launch(Dispatchers.Main) {
            (themeSource as FontManager).fontSets.collect {
                val existing = loadPersistedStyle()
                // A basic style with its own font, or any other kind of style, is left unchanged.
                if (existing is dralalio.launcher.ataglance.BasicStyle.Serialized && existing.font == null) applyStyle(ActiveStyle(existing, buildDefaultStyle().style))
            }
        }
    }
    // endregion

    // region Core Logic
    fun buildDefaultStyle(): ActiveStyle {
        // Throws if no font set is loaded yet.
        val font = (themeSource as FontManager).currentFontSet!!.textStyle
        // Pairs the catalogue's default style with the font set's text style at scale 1.0.
        return ActiveStyle(styleParser.defaultStyle, BasicTextStyle(font, 1.0f))
    }

    suspend fun resolveFont(source: FontSource, font: RemoteFont): Result<TextStyle2> {
        // Font loading runs on the IO dispatcher, and any failure becomes a failed Result.
        return runCatching { TextStyle2(withContext(Dispatchers.IO) { source.loadFont(font) }) }
            .onFailure { if (it is CancellationException) throw it }
    }

    /**
     * A font that fails to load anywhere makes the whole style fail, because each getOrThrow
     * rethrows into this runCatching.
     */
    suspend fun createStyleView(style: AtAGlanceTextStyle, fontSource: FontSource): Result<BindingContext> {
        return runCatching {
            when (style) {
                is dralalio.launcher.ataglance.BasicStyle.Serialized -> {
                    // For example, a basic style with a font and scale 1.5 gives that font at 1.5.
                    // With no font it gives the default style's state and ignores its own scale.
                    val resolved = style.font?.let { resolveFont(fontSource, it).getOrThrow() }
                    if (resolved != null) BasicTextStyle(resolved, style.scale)
                    else buildDefaultStyle().style
                }
                is `NoClockStyle$Serialized` -> NoClockState()
                is `AnalogClockStyle$Serialized` -> AnalogClockState(style.style)
                is `OverlapClockStyle$Serialized` -> {
                    val font = resolveFont(fontSource, style.font).getOrThrow()
                    OverlapClockState(font, style.size, style.alignment, style.gap, style.textSize, style.colorA, style.colorB, style.flag, style.spacing)
                }
                is `DayOfWeekStyle$Serialized` -> {
                    val font = resolveFont(fontSource, style.font).getOrThrow()
                    // The secondary font is optional; when absent, null is passed on without a
                    // load.
                    val secFont = style.secondaryFont?.let { resolveFont(fontSource, it).getOrThrow() }
                    DayOfWeekState(font, style.size, style.alignment, secFont, style.flag)
                }
                is dralalio.launcher.ataglance.`HorizontalClockStyle$Serialized` -> {
                    val hoursFont = resolveFont(fontSource, style.hoursFont).getOrThrow()
                    val minutesFont = resolveFont(fontSource, style.minutesFont).getOrThrow()
                    HorizontalClockState(hoursFont, style.hoursTextSizeDp, style.hoursTextColorOverride, minutesFont, style.minutesTextSizeDp, style.minutesTextColorOverride, style.minutesTextHorizontalOffsetDp, style.minutesTextVerticalOffsetDp)
                }
                is dralalio.launcher.ataglance.`VerticalClockStyle$Serialized` -> {
                    val font = resolveFont(fontSource, style.font).getOrThrow()
                    VerticalClockState(font, style.flag, style.flag2, style.flag3, style.spacing, style.tag, style.colorA, style.colorB)
                }
                is dralalio.launcher.ataglance.`MinimalistTextStyle$Serialized` -> {
                    val font = resolveFont(fontSource, style.font).getOrThrow()
                    val accent = resolveFont(fontSource, style.innerFont).getOrThrow()
                    MinimalistTextState(font, style.flag, style.flag2, style.flag3, accent, style.innerSize, style.innerScale, style.spacing, style.padding, style.gap, style.color)
                }
                is dralalio.launcher.ataglance.`FlipClockStyle$Serialized` -> {
                    val font = resolveFont(fontSource, style.font).getOrThrow()
                    FlipClockState(font, style.flag, style.flag2, style.flag3, style.secondaryColor)
                }
                else -> throw IllegalArgumentException("Unknown at-a-glance style $style")
            }
        }.onFailure { if (it is CancellationException) throw it }
    }

    fun loadPersistedStyle(): AtAGlanceTextStyle {
        val key = persistedStyleUuid.get()
        return styleParser.parse(key)
    }

    /**
     * The checks run in order: a swapped clock wins over every setting.
     */
    fun getActiveStyle(): BindingContext {
        return when {
            swapClockPref.get() -> noStyleState
            // When the settings report enabled, the current style is shown with no theme check.
            configStore.getSettings().isEnabled -> currentStyle.style
            // An enabled style that no free theme offers falls back to the default one
            !(!currentStyle.info.isEnabled || themeNames.contains(currentStyle.info.getLabel())) ->
                buildDefaultStyle().style
            else -> currentStyle.style
        }
    }

    /**
     * The view state is built first, so a style whose fonts fail is neither stored nor applied.
     */
    suspend fun persistStyle(style: AtAGlanceTextStyle): kotlin.Boolean {
        val result = createStyleView(style, themeSource)
        return result.exceptionOrNull().let { e ->
            if (e != null) {
                logger.reportError("Failed to load style", e)
                false
            } else {
                try {
                    // The label is stored before the style is applied. If storing throws, the
                    // in-memory style stays as it was and false is returned.
                    persistedStyleUuid.set(style.getLabel())
                    applyStyle(ActiveStyle(style, result.getOrThrow()))
                    true
                } catch (e2: Exception) {
                    logger.reportError("Could not persist style", e2)
                    false
                }
            }
        }
    }

    /**
     * Loads a listed style's preview; its row then shows the preview, or the error that stopped
     * the style from loading.
     */
    suspend fun onItemClick(holder: SuggestionHolder, adapter: AtAGlanceAdapter, position: Int, item: SuggestionItem) {
        // Throws ClassCastException if the item does not hold a style.
        val style = item.value as AtAGlanceTextStyle
        // The row's bind starts this; its row may change only once the list's layout is over.
        kotlinx.coroutines.yield()
        // Either way, the row at position is replaced with a preview or an error item.
        createStyleView(style, themeSource).fold(
            { adapter.showItem(position, StyleItem(style, it)) },
            { adapter.showItem(position, ErrorItem(it)) },
        )
    }

    /** Applies a catalogue style (persistStyle) for a hand-written state machine: true once applied. */
    fun applyStyle(style: AtAGlanceTextStyle, continuation: Continuation<Any?>): Any? =
        (suspend { persistStyle(style) }).startCoroutineUninterceptedOrReturn(continuation)

    fun applyStyle(newStyle: ActiveStyle) {
        // States are compared by equality, so re-applying an equal state neither replaces the
        // stored style nor notifies home.
        if (currentStyle.style != newStyle.style) {
            currentStyle = newStyle
            // While the clock is swapped, the new style is kept but home is not told; it shows
            // noStyleState anyway.
            if (!swapClockPref.get()) {
                callback?.run {
                    updateAtAGlance()
                    scrollToAtAGlance()
                }
            }
        }
    }
    // endregion

    // region Companion
    companion object {}
    // endregion
}
