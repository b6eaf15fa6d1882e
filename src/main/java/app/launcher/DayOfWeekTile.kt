/*
 * Renders a home-screen tile whose large label is the short day-of-week name, followed by a row of
 * time, date, extra and weather texts with separators between them. bind fills in the texts and
 * then adjusts the label's margins and a spacer from the measured glyph bounds. applyState sets
 * the label size, the styles and the colors from a DayOfWeekState; updateColors redoes only the
 * colors. updateContainerVisibility shows only the separators that fall between two visible texts.
 */
package app.launcher

import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.Locale
import kotlin.math.roundToInt

/**
 * At-a-glance tile that shows the abbreviated day of the week.
 */
class DayOfWeekTile(parent: ViewGroup, host: TileHost, clickable: Boolean) :
    InfoWidgetHolder(dralalio.launcher.R.layout.home_tile_at_a_glance_day_of_week, parent, host, clickable) {
    val clockView = tileRoot.findViewById<TextView>(dralalio.launcher.R.id.clock)
    val spacer = tileRoot.findViewById<View>(dralalio.launcher.R.id.spacer)
    val timeText = tileRoot.findViewById<TextView>(dralalio.launcher.R.id.time_text)
    /**
     * The order matters: separator i sits after primaryTexts[i], so separators has one entry fewer
     * than this list.
     */
    val primaryTexts = listOf<TextView>(timeText, dateText, extraText, weatherText)
    val separators = listOf<TextView>(
        tileRoot.findViewById(dralalio.launcher.R.id.separator_1),
        tileRoot.findViewById(dralalio.launcher.R.id.separator_2),
        tileRoot.findViewById(dralalio.launcher.R.id.separator_3),
    )
    /**
     * Captured from timeText at construction, before any state style is applied, so it serves as
     * the fallback when a state has no textStyle.
     */
    val defaultFont = TextStyle(timeText.typeface)
    /**
     * Scratch rect that bind reuses on each call for the label's measured glyph bounds.
     */
    val textBounds = Rect()

    init {
        if (clickable) {
            setClickListeners(clockView)
        }
    }

    override fun bind(
        bindingContext: BindingContext,
        delegate: CardAdapterDelegate,
        palettes: AnyconsPalettes
    ) {
        val date = delegate.getCurrentTime()
        val language = Locale.getDefault()
        var label = date.getDayOfWeek().getDisplayName(
            java.time.format.TextStyle.SHORT_STANDALONE,
            language,
        )
        // Appends a period for German, English, Spanish, French, Italian and Portuguese only, and
        // only when the localized name has none. For example, "Mon" becomes "Mon.", while a name
        // that already has a period is left as it is.
        if (!label.contains('.')) {
            val lang = language.getLanguage()
            if (LanguageUtils.isSameLanguage(lang, Locale.GERMAN.getLanguage()) ||
                LanguageUtils.isSameLanguage(lang, Locale.ENGLISH.getLanguage()) ||
                LanguageUtils.isSameLanguage(lang, Locale("es").getLanguage()) ||
                LanguageUtils.isSameLanguage(lang, Locale.FRENCH.getLanguage()) ||
                LanguageUtils.isSameLanguage(lang, Locale.ITALIAN.getLanguage()) ||
                LanguageUtils.isSameLanguage(lang, Locale("pt").getLanguage())
            ) {
                label = label + "."
            }
        }

        clockView.setText(label)
        timeText.setText(delegate.getFormattedTime())

        super.bind(bindingContext, delegate, palettes)
        // Set after super.bind, so this undated-flag format is the value the date text ends up
        // showing.
        dateText.setText(delegate.formatDate(false))

        // Align the day label's glyph bounds with the material8 margin and size the spacer by
        // the glyphs' descent.
        val text = clockView.getText()?.toString()
        if (text != null) {
            clockView.getPaint().getTextBounds(text, 0, text.length, textBounds)

            val widths = FloatArray(text.length)
            clockView.getPaint().getTextWidths(text, widths)
            // The summed advance widths give the full laid-out width, including side bearings that
            // textBounds leaves out.
            val textWidth = widths.sum().roundToInt()
            // textBounds.bottom is the ink's descent below the baseline; a label drawn wholly
            // above the baseline has a negative bottom, which is clamped to a spacer height of 0.
            val height = if (textBounds.bottom < 0) 0 else textBounds.bottom
            ((spacer)).setViewHeight(height)
            val param = clockView.layoutParams as ViewGroup.MarginLayoutParams
            // Offsets both margins by the side bearings so the visible ink, not the text box, sits
            // material8 from each edge. Example: material8 = 16, left = 2, width = 60, right = 57
            // gives a left margin of 14 and a right margin of 16 − 3 = 13.
            param.setMargins(
                DimenCompat.getDimen(context, dralalio.launcher.R.dimen.material8) - textBounds.left,
                param.topMargin,
                DimenCompat.getDimen(
                    context,
                    dralalio.launcher.R.dimen.material8
                ) - (textWidth - textBounds.right),
                param.bottomMargin,
            )
            clockView.setLayoutParams(param)
        }
    }

    fun setTextColors(textColor: Int, secondaryColor: Int) {
        clockView.setTextColor(textColor)
        primaryTexts.forEach { it.setTextColor(secondaryColor) }
        separators.forEach { it.setTextColor(secondaryColor) }
    }

    /**
     * Leaves clockView out; it takes its look from the state's textAppearance in applyState.
     */
    fun applyTextStyles(appearance: TextStyle) {
        primaryTexts.forEach { it.applyAppearance(appearance) }
        separators.forEach { it.applyAppearance(appearance) }
        eventPrimaryText.applyAppearance(appearance)
        eventSecondaryText.applyAppearance(appearance)
    }

    override fun applyStyle(style: TextStyle, context: BindingContext) {
        // Throws IllegalArgumentException for any other binding context, and so do applyState and
        // updateColors.
        require(context is DayOfWeekState)
        val textStyle = context.textStyle
        super.applyStyle(textStyle ?: style, context)
        applyTextStyles(textStyle ?: style)
    }

    override fun applyState(
        bindingContext: BindingContext,
        delegate: CardAdapterDelegate,
        palettes: AnyconsPalettes
    ) {
        require(bindingContext is DayOfWeekState)
        val dayOfWeekState = bindingContext

        // Converts the state's dp size to pixels for the label.
        val textSize = dayOfWeekState.sizeDp * tileRoot.context.resources.displayMetrics.density
        val originalTextSize = clockView.getTag(dralalio.launcher.R.id.original_text_size) as? Float
        // With no stored original size, the pixel size is set directly. Otherwise the current size
        // is scaled by new/original and the new size is stored. Example: original 40, current 50,
        // new 60 gives 50 / 40 × 60 = 75.
        if (originalTextSize == null) {
            clockView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        } else if (originalTextSize != textSize) {
            clockView.setTag(dralalio.launcher.R.id.original_text_size, textSize)
            clockView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                clockView.getTextSize() / originalTextSize * textSize
            )
        }
        clockView.applyAppearance(dayOfWeekState.textAppearance)

        applyTextStyles(dayOfWeekState.textStyle ?: defaultFont)

        // Both colors fall back to the theme's onWallpaperColor when the state has no override.
        // The primary color goes to the day label only, and the secondary color goes to the other
        // texts and the separators.
        val defaultColor = tileRoot.context.resolveColor(dralalio.launcher.R.attr.onWallpaperColor)
        val textColor = dayOfWeekState.primaryColorOverride?.getColor(
            tileRoot.context,
            palettes,
        ) ?: defaultColor
        val separatorColor =
            dayOfWeekState.secondaryColorOverride?.getColor(tileRoot.context, palettes)
                ?: defaultColor
        setTextColors(textColor, separatorColor)
    }

    override fun updateColors(
        context: Context,
        palettes: AnyconsPalettes,
        bindingContext: BindingContext,
    ) {
        require(bindingContext is DayOfWeekState)
        // Same color resolution as applyState, but it uses the given context instead of the tile's
        // own.
        val defaultColor = context.resolveColor(dralalio.launcher.R.attr.onWallpaperColor)
        val textColor = bindingContext.primaryColorOverride?.getColor(
            context,
            palettes,
        ) ?: defaultColor
        val separatorColor = bindingContext.secondaryColorOverride?.getColor(
            context,
            palettes,
        ) ?: defaultColor
        setTextColors(textColor, separatorColor)
    }

    override fun updateContainerVisibility() {
        val visible = BooleanArray(separators.size)
        var lastVisiblePrimaryText = -1
        // Each visible text marks the separator after the previous visible text. Example: time
        // visible, date gone, extra and weather visible marks separators 0 and 2, so separator 1
        // stays gone.
        for ((i, primary) in primaryTexts.withIndex()) {
            if (primary.getVisibility() == View.VISIBLE) {
                if (lastVisiblePrimaryText >= 0) {
                    visible[lastVisiblePrimaryText] = true
                }
                lastVisiblePrimaryText = i
            }
        }
        for ((i, separator) in separators.withIndex()) {
            separator.setVisibility(if (visible[i]) View.VISIBLE else View.GONE)
        }
        super.updateContainerVisibility()
    }
}
