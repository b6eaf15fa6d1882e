/*
 * Displays a date line, battery, weather and up to two event lines inside one info container, and
 * hides the container when none of them has content. The constructor looks up the views and builds
 * the tinted flash icon once. Each bind compares the new InfoState with the one cached in
 * lastState so that unchanged views are not rebuilt. The event lines are refreshed on their own
 * rule because their secondary text depends on the current time. After the updates, the
 * container's visibility is recomputed and the base class bind runs.
 */
package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dralalio.launcher.R;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public abstract class InfoWidgetHolder extends BaseHolder {
    public static final InfoWidgetHolderCompanion Companion = new InfoWidgetHolderCompanion();
    public final DrawableUtilsCompanion flashIcon;
    public final TextView batteryText;
    public final ViewGroup infoContainer;
    /**
     * The state most recently applied to weather and battery, or null before the first change; a
     * null here makes every comparison below count as a change.
     */
    public InfoState lastState;
    public final TextView dateText;
    public final TextView eventPrimaryText;
    public final TextView eventSecondaryText;
    public final TextView weatherText;

    public InfoWidgetHolder(int layoutRes, ViewGroup parent, TileHost delegate, boolean largeMode) {
        super(layoutRes, parent, delegate, largeMode);
        this.infoContainer = (ViewGroup) this.itemView.findViewById(R.id.info_container);
        this.dateText = (TextView) this.itemView.findViewById(R.id.date);
        this.batteryText = (TextView) this.itemView.findViewById(R.id.battery_text);
        this.weatherText = (TextView) this.itemView.findViewById(R.id.weather_text);
        this.eventPrimaryText = (TextView) this.itemView.findViewById(R.id.event_text_primary);
        this.eventSecondaryText = (TextView) this.itemView.findViewById(R.id.event_text_secondary);
        int color = ThemeColors.resolveColor(this.context, R.attr.onWallpaperColor, null, 6);
        Drawable drawable = this.context.getDrawable(R.drawable.ic_ip_act_flash_small_and_narrow);
        // Built once and tinted with onWallpaperColor, then reused as the charging prefix on every
        // bind.
        this.flashIcon = DrawableUtils.createIcon(DrawableUtilsCompanion.Companion, DrawableTint.tint(drawable, color), this.context);
        // The container gets listeners only in large mode; other views get them only through
        // setClickListeners.
        if (largeMode) {
            this.infoContainer.setOnClickListener(new ClickListener(this, 0));
            this.infoContainer.setOnLongClickListener(new LongClickListener(this, 0));
        }
    }

    @Override // app.launcher.BaseHolder
    public void bind(BindingContext bindingContext, CardAdapterDelegate provider, AnyconsPalettes theme) {
        boolean showDate = provider.isDateVisible();
        this.dateText.setVisibility(showDate ? View.VISIBLE : View.GONE);
        if (showDate) {
            this.dateText.setText(provider.getDate());
        }
        InfoState state = provider.getState();
        long currentTime = System.currentTimeMillis();
        InfoState infoState = this.lastState;
        EventInfo lastEvent = infoState != null ? infoState.event : null;
        EventInfo event = state.event;
        // Event lines are rewritten when the event differs from the last applied one, or when the
        // current time is past the event's range end, even if the state is unchanged; for example,
        // with end = 1000 and currentTime = 1001, the same event is refreshed.
        if (!Intrinsics.areEqual(event, lastEvent) || (event != null && currentTime > event.range.end)) {
            String p = null;
            if (event != null) {
                p = event.title.text;
            }
            boolean isEmpty = p == null || p.length() == 0;
            // A null or empty title hides the view and leaves its old text in place; only
            // non-empty text is written.
            this.eventPrimaryText.setVisibility(isEmpty ^ true ? View.VISIBLE : View.GONE);
            if (!isEmpty) {
                this.eventPrimaryText.setText(p);
            }
            // The secondary text is derived from currentTime, which is why the time check above
            // can force a refresh of an event that is otherwise equal.
            p = event != null ? event.getSecondaryText(currentTime) : null;
            boolean isEmpty2 = p == null || p.length() == 0;
            this.eventSecondaryText.setVisibility(isEmpty2 ^ true ? View.VISIBLE : View.GONE);
            if (!isEmpty2) {
                this.eventSecondaryText.setText(p);
            }
        }
        // Weather and battery are revisited only when the whole InfoState differs by its equals,
        // and each is then rebuilt only if its own part changed.
        if (!state.equals(this.lastState)) {
            InfoState infoState2 = this.lastState;
            EventIcon lastWeather = infoState2 != null ? infoState2.weather : null;
            EventIcon icon = state.weather;
            if (!Intrinsics.areEqual(icon, lastWeather)) {
                TextView weatherView3 = this.weatherText;
                // A null weather only hides the view; its previous text is not cleared.
                if (icon != null) {
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    Context context = weatherView3.getContext();
                    Drawable drawable = icon.getDrawable(context);
                    DrawableUtilsCompanion drawable2 = null;
                    if (drawable != null) {
                        DrawableUtilsCompanion.Companion.getClass();
                        // If the weather icon has no drawable, the text below is still shown
                        // without an icon span.
                        drawable2 = DrawableUtils.tint(drawable, context, 0.7f, ThemeColors.resolveColor(context, R.attr.shadowOnWallpaperColor, null, 6));
                    }
                    if (drawable2 != null) {
                        SpanHelpers.appendSpan(builder, new IconSpan(drawable2, 2.1f, false));
                    }
                    builder.append(icon.text);
                    weatherView3.setText(builder);
                }
                weatherView3.setVisibility(icon != null ? View.VISIBLE : View.GONE);
            }
            InfoState infoState3 = this.lastState;
            BatteryInfo lastBattery = infoState3 != null ? infoState3.battery : null;
            BatteryInfo battery2 = state.battery;
            if (!Intrinsics.areEqual(battery2, lastBattery)) {
                TextView batteryView2 = this.batteryText;
                if (battery2 != null) {
                    SpannableStringBuilder builder2 = new SpannableStringBuilder();
                    // While charging, the cached flash icon is prepended as a span before the
                    // battery text.
                    if (battery2.charging) {
                        SpanHelpers.appendSpan(builder2, new IconSpan(this.flashIcon, 1.8f, true));
                    }
                    builder2.append(battery2.text);
                    batteryView2.setText(builder2);
                }
                batteryView2.setVisibility(battery2 != null ? View.VISIBLE : View.GONE);
            }
            // Stored only after weather and battery are applied, so the next bind compares against
            // what is actually shown.
            this.lastState = state;
        }
        // Runs on every bind, even when nothing changed, so the container tracks its children's
        // current visibility.
        updateContainerVisibility();
        super.bind(bindingContext, provider, theme);
    }

    /**
     * Attaches listeners built with variant 1 to the given view, unlike the container, which uses
     * variant 0.
     */
    public final void setClickListeners(View view) {
        view.setOnClickListener(new ClickListener(this, 1));
        view.setOnLongClickListener(new LongClickListener(this, 1));
    }

    @Override // app.launcher.BaseHolder
    public void applyStyle(TextStyle2 textStyle, BindingContext context) {
        // The same style goes to all five text views; the container itself is not styled.
        TextStyleApplier.applyTextStyle(this.dateText, textStyle);
        TextStyleApplier.applyTextStyle(this.batteryText, textStyle);
        TextStyleApplier.applyTextStyle(this.weatherText, textStyle);
        TextStyleApplier.applyTextStyle(this.eventPrimaryText, textStyle);
        TextStyleApplier.applyTextStyle(this.eventSecondaryText, textStyle);
    }

    public void updateContainerVisibility() {
        ViewGroup container = this.infoContainer;
        boolean hasVisibleChild = false;
        // Scanning stops at the first child that is not GONE, so an INVISIBLE child still keeps
        // the container visible.
        Iterator children = new ArrayIterator(9, container);
        while (true) {
            if (!children.hasNext()) {
                break;
            }
            View child = (View) children.next();
            // The baseline reference view does not count as visible content.
            if (child.getVisibility() != View.GONE && child.getId() != R.id.reference_baseline_text) {
                hasVisibleChild = true;
                break;
            }
        }
        // For example, if the date, weather, battery and event views are all GONE and only the
        // baseline reference remains, the container becomes GONE.
        container.setVisibility(hasVisibleChild ? View.VISIBLE : View.GONE);
    }

    /** The extra info line: the battery text. */
    public final TextView getExtraText() {
        return batteryText;
    }
}
