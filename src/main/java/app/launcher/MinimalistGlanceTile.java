/*
 * Builds the minimalist at-a-glance home tile: a clock view with a large day-of-week background
 * and a row of inner text segments, plus a two-line info area for the current event. The
 * constructor looks up the child views and, only for tiles with a dynamic background, wires click
 * and long-click listeners. bindData fills the texts from the delegate on each call and keeps the
 * previous event, so the info area is rewritten only when the event changes or has ended.
 * applyTheme and applyTextStyle both require a MinimalistTextStyle binding and push colors, fonts
 * and sizes into the clock paints and the two labels.
 */
package app.launcher;

import java.util.List;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceColorOverride;
import dralalio.launcher.ataglance.clock.MinimalistTextClockView;

import java.time.LocalDateTime;
import java.time.format.TextStyle;

import java.util.Locale;

/**
 * The base class inflates the minimalist layout; the four view fields are set once in the
 * constructor and never reassigned.
 */
public final class MinimalistGlanceTile extends BaseHolder {
    public final MinimalistTextClockView clockView;
    public final ConstraintLayout infoContainer;
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * Holds the event from the previous bind, so the next bind can decide whether the info labels
     * need new text.
     */
    public EventInfo lastEvent;

    public MinimalistGlanceTile(
        ViewGroup parent, 
        TileHost tileHost, 
        boolean hasDynamicBackground
    ) {
        super(
            R.layout.home_tile_at_a_glance_minimalist,
            parent,
            tileHost,
            hasDynamicBackground
        );
        clockView = itemView.findViewById(R.id.clock);
        infoContainer = itemView.findViewById(R.id.info_container);
        primaryText = itemView.findViewById(R.id.event_text_primary);
        secondaryText = itemView.findViewById(R.id.event_text_secondary);

        // Without a dynamic background no listeners are set here; with one, each listener gets
        // this holder and its own index so one listener type can tell the targets apart.
        if (hasDynamicBackground) {
            clockView.setOnOutsideClockClickListener(new TileClickListener(this, 0));
            clockView.setOnClockClickListener(new TileClickListener(this, 1));
            clockView.setOnLongClickListener(new TileLongClickListener(this, 0));
            infoContainer.setOnClickListener(new TileClickListener(this, 2));
            infoContainer.setOnLongClickListener(new TileLongClickListener(this, 1));
        }
    }

    @Override
    public final void bindData(BindingContext binding, CardAdapterDelegate delegate, AnyconsPalettes colors) {
        // Date and time come from the delegate rather than the system clock, while the event end
        // check below uses System.currentTimeMillis.
        LocalDateTime now = delegate.getNow();

        Locale locale = Locale.getDefault();
        String backgroundText = now.getDayOfWeek()
            .getDisplayName(TextStyle.SHORT_STANDALONE, locale);
        // Takes the short standalone day name in the default locale and uppercases it with
        // Locale.ROOT, so "Mon" becomes "MON" whatever the locale's casing rules.
        String resolvedBackgroundText = String.join(".", backgroundText)
            .toUpperCase(Locale.ROOT);

        // The time text is always the first inner segment.
        TextException timeSegment = new TextException(delegate.getTimeText());

        // The event title is uppercased and included only when the delegate reports an event;
        // otherwise it is null and is skipped below.
        LabelSegment eventSegment = delegate.hasEvent() ?
            new LabelSegment(delegate.getEventTitle(false).toUpperCase(Locale.ROOT)) : null;

        InfoState infoState = delegate.getInfoState();

        BatteryInfo batteryInfo = infoState.batteryInfo;
        // The battery segment is skipped when either the battery info or its label is missing.
        LabelSegment batterySegment = batteryInfo == null || batteryInfo.label == null ? null :
            new LabelSegment(batteryInfo.label);

        EventIcon eventIcon = infoState.eventIcon;
        CharSequence eventDescription = eventIcon == null ? null : eventIcon.description;
        String eventDescriptionText = eventDescription == null ? null : eventDescription.toString();
        // Uses the icon's description as the text; a null icon, description or string leaves this
        // segment out.
        LabelSegment eventIconSegment = eventDescriptionText == null ? null :
            new LabelSegment(eventDescriptionText);

        clockView.setBackgroundText(resolvedBackgroundText);

        // Segment order is fixed: time, event title, battery label, event icon description, with
        // null entries dropped, so the list holds one to four items.
        List segments = CollectionFactory.newList();
        segments.add(timeSegment);
        Utils.addIfNotNull(segments, eventSegment);
        Utils.addIfNotNull(segments, batterySegment);
        Utils.addIfNotNull(segments, eventIconSegment);

        clockView.setInnerTextSegments(CollectionFactory.build(segments));

        EventInfo event = delegate.getInfoState().eventInfo;
        long nowMillis = System.currentTimeMillis();
        // The info labels are rewritten only when the event differs from the last bind, or when a
        // non-null event's range has already ended; otherwise they keep the text they already
        // show.
        if (!EventUtils.isSameEvent(event, lastEvent) || (event != null && nowMillis > event.range.endMillis)) {
            String title = event == null || event.content.title == null ? null :
                event.content.title.toString().toUpperCase(Locale.ROOT);
            // The subtitle depends on nowMillis, so for an unchanged, still-running event it is
            // not refreshed on later binds.
            String subtitle = event == null ? null :
                event.getSubtitle(nowMillis).toString().toUpperCase(Locale.ROOT);

            // The container is hidden only when both title and subtitle are null; an empty string
            // still shows the container but hides that one label.
            if (title != null || subtitle != null) {
                infoContainer.setVisibility(View.VISIBLE);

                // A null or empty title collapses its label with GONE so it takes no space, and
                // the label's old text is left in place.
                boolean shouldHidePrimary = title == null || title.length() == 0;
                primaryText.setVisibility(shouldHidePrimary ? View.GONE : View.VISIBLE);
                if (!shouldHidePrimary) {
                    primaryText.setText(title);
                }

                boolean shouldHideSecondary = subtitle == null || subtitle.length() == 0;
                secondaryText.setVisibility(shouldHideSecondary ? View.GONE : View.VISIBLE);
                if (!shouldHideSecondary) {
                    secondaryText.setText(subtitle);
                }
            } else {
                infoContainer.setVisibility(View.GONE);
            }
        }
        // Updated on every bind, including binds that skipped the label update, so the next
        // comparison is against the latest event.
        lastEvent = event;
        // The base class binding runs after this tile's own views are filled.
        super.bindData(binding, delegate, colors);
    }

    @Override
    public final void applyTheme(Context context, AnyconsPalettes colors, BindingContext binding) {
        // Any other binding type fails with IllegalArgumentException before any view is touched.
        if (!(binding instanceof MinimalistTextStyle)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        MinimalistTextStyle textStyle = (MinimalistTextStyle) binding;

        AtAGlanceColorOverride baseColorOverride = textStyle.baseColorOverride;
        Integer resolvedBaseColor = baseColorOverride == null ? null :
            baseColorOverride.resolve(context, colors);
        // When there is no base override, or it does not resolve, the color comes from the
        // onWallpaperColor theme attribute.
        int baseColor = resolvedBaseColor == null
            ? Utils.resolveAttrColor(context, R.attr.onWallpaperColor, null, 6)
            : resolvedBaseColor;

        AtAGlanceColorOverride backgroundColorOverride = textStyle.backgroundColorOverride;
        Integer backgroundOverrideColor = backgroundColorOverride == null ? null :
            backgroundColorOverride.resolve(context, colors);
        // The background text color falls back to the base color, so with no overrides both clock
        // layers share one color.
        int backgroundColor = backgroundOverrideColor == null ? baseColor : backgroundOverrideColor;

        clockView.setTextColors(backgroundColor, baseColor);

        primaryText.setTextColor(baseColor);
        secondaryText.setTextColor(baseColor);
    }

    @Override
    public final void applyTextStyle(BindingContext binding, CardAdapterDelegate delegate, AnyconsPalettes palettes) {
        if (!(binding instanceof MinimalistTextStyle)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        MinimalistTextStyle textStyle = (MinimalistTextStyle) binding;

        Typeface backgroundTypeface = textStyle.backgroundFont.typeface;
        int backgroundSize = textStyle.backgroundSizeDp;
        float backgroundSpacing = textStyle.backgroundLetterSpacing;

        // Converts dp to pixels with the screen density; for example, 48 dp at density 2.75 gives
        // 132 px.
        float backgroundSizePx = backgroundSize * clockView.getContext().getResources().getDisplayMetrics().density;
        Paint backgroundPaint = clockView.backgroundPaint;
        // Only re-measure the clock when the style actually changed
        if (!backgroundTypeface.equals(backgroundPaint.getTypeface()) || backgroundPaint.getTextSize() != backgroundSizePx
                || backgroundPaint.getLetterSpacing() != backgroundSpacing) {
            backgroundPaint.setTypeface(backgroundTypeface);
            backgroundPaint.setTextSize(backgroundSizePx);
            backgroundPaint.setLetterSpacing(backgroundSpacing);
            // Rebuilds the paths and lays the segments out again at the current width so the new
            // metrics take effect at once.
            clockView.measureAndBuildPaths();
            clockView.layoutSegments(clockView.getWidth());
        }

        TextStyle2 innerFont = textStyle.innerFont;
        Typeface innerTypeface = innerFont.typeface;
        // This is the same typeface as the inner clock segments, and it is applied to both info
        // labels below.
        Typeface primaryTypeface = innerFont.typeface;
        int innerSize = textStyle.innerSizeDp;
        float innerSpacing = textStyle.innerLetterSpacing;
        int innerSegmentMinDp = textStyle.innerSegmentGapMinDp;
        int innerSegmentMaxDp = textStyle.innerSegmentGapMaxDp;
        int innerPadding = textStyle.innerVerticalPaddingDp;

        float innerSizePx = clockView.getContext().getResources().getDisplayMetrics().density * innerSize;
        float innerSegmentMinPx = innerSegmentMinDp * clockView.getContext().getResources().getDisplayMetrics().density;
        float innerSegmentMaxPx = innerSegmentMaxDp * clockView.getContext().getResources().getDisplayMetrics().density;
        float innerPaddingPx = innerPadding * clockView.getContext().getResources().getDisplayMetrics().density;
        Paint innerPaint = clockView.innerPaint;
        // A change in inner font, size, spacing, gap range or vertical padding triggers the same
        // rebuild; the gap and padding fields are compared in pixels after conversion.
        if (!innerTypeface.equals(innerPaint.getTypeface()) || innerPaint.getTextSize() != innerSizePx
                || innerPaint.getLetterSpacing() != innerSpacing
                || clockView.defaultSegmentSpacing != innerSegmentMinPx
                || clockView.maxSegmentSpacing != innerSegmentMaxPx
                || clockView.innerTextPaddingVertical != innerPaddingPx) {
            innerPaint.setTypeface(innerTypeface);
            innerPaint.setTextSize(innerSizePx);
            innerPaint.setLetterSpacing(innerSpacing);
            clockView.defaultSegmentSpacing = innerSegmentMinPx;
            clockView.maxSegmentSpacing = innerSegmentMaxPx;
            clockView.innerTextPaddingVertical = innerPaddingPx;
            clockView.measureAndBuildPaths();
            clockView.layoutSegments(clockView.getWidth());
        }

        Context context = itemView.getContext();
        // This fallback color comes from the same theme attribute that applyTheme uses.
        int defaultColor = Utils.resolveAttrColor(context, R.attr.onWallpaperColor, null, 6);

        AtAGlanceColorOverride baseColorOverride = textStyle.baseColorOverride;
        Integer resolvedBaseColor = baseColorOverride == null ? null :
            baseColorOverride.resolve(itemView.getContext(), palettes);
        int baseColor = resolvedBaseColor == null ? defaultColor : resolvedBaseColor;

        AtAGlanceColorOverride backgroundColorOverride = textStyle.backgroundColorOverride;
        Integer backgroundOverrideColor = backgroundColorOverride == null ? null :
            backgroundColorOverride.resolve(itemView.getContext(), palettes);
        // Repeats applyTheme's color resolution, so a style change alone also updates the clock
        // colors.
        int backgroundColor = backgroundOverrideColor == null ? baseColor : backgroundOverrideColor;

        clockView.setTextColors(backgroundColor, baseColor);
        // Resolves the base override again, so the labels end up in the same color as the clock's
        // base text.
        AtAGlanceColorOverride textColorOverride = textStyle.baseColorOverride;
        Integer textOverrideColor = textColorOverride == null ? null :
            textColorOverride.resolve(itemView.getContext(), palettes);
        int textColor = textOverrideColor == null ? defaultColor : textOverrideColor;

        primaryText.setTextColor(textColor);
        primaryText.setTypeface(primaryTypeface);
        // The labels use half the clock's inner letter spacing; for example, 0.2 em becomes 0.1
        // em.
        primaryText.setLetterSpacing(innerSpacing / 2);
        // The size is passed in dp units for TextView to scale, unlike the paint sizes above,
        // which are converted to pixels first.
        primaryText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, innerSize);

        secondaryText.setTextColor(textColor);
        secondaryText.setTypeface(primaryTypeface);
        secondaryText.setLetterSpacing(innerSpacing / 2);
        secondaryText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, innerSize);
    }
}
