/*
 * Drives a clock tile through three per-kind paths. bind pushes the delegate's current time into
 * the clock view and then hands off to the base holder. bindData applies a whole configuration
 * object: time, 12/24-hour format, typefaces, sizes, spacing and colors. bindColors reapplies only
 * the colors. In bindData and bindColors, every kind they handle first checks that the
 * BindingContext is the params type for that kind, and throws IllegalArgumentException on a
 * mismatch. Each color starts from a theme attribute and is replaced only when its
 * AtAGlanceColorOverride exists and resolves to a non-null value.
 */
package app.launcher;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.ataglance.AtAGlanceColorOverride;
import dralalio.launcher.ataglance.clock.AnalogClockView;
import dralalio.launcher.ataglance.clock.FlipClockView;
import dralalio.launcher.ataglance.clock.HorizontalClockView;
import dralalio.launcher.ataglance.clock.OverlapClockView;
import dralalio.launcher.ataglance.clock.VerticalClockView;

/**
 * Home-screen tile that hosts one of five clock views, chosen once by kind at construction; kind
 * decides both the inflated layout and the cast applied to clockView everywhere below.
 */
public final class AtAGlanceTile extends InfoWidgetHolder {
    /**
     * Fixed for the holder's lifetime, so the layout inflated in the constructor and every later
     * cast on clockView keep agreeing.
     */
    public final int kind;
    /**
     * The view with id R.id.clock in whichever layout layoutFor picked; its concrete class depends
     * on kind.
     */
    public final View clockView;

    public AtAGlanceTile(int kind, ViewGroup parent, TileHost host, boolean shouldHandleClicks) {
        // layoutFor is static because it runs inside the super call, before any instance field is
        // assigned.
        super(layoutFor(kind), parent, host, shouldHandleClicks);
        this.kind = kind;
        // Every clock layout must contain a view with this id, or clockView is null and the first
        // cast or setter call fails.
        this.clockView = this.itemView.findViewById(R.id.clock);
        // Only the clock view gets listeners, and only when the tile is built to handle clicks;
        // otherwise taps on it do nothing here.
        if (shouldHandleClicks) {
            setClickListeners(this.clockView);
        }
    }

    // 1 is the flip clock, 2 the horizontal clock, 3 the overlap clock, 4 the vertical clock; any other kind gets the analog clock.
    private static int layoutFor(int kind) {
        switch (kind) {
            case 4:
                return R.layout.home_tile_at_a_glance_vertical;
            case 1:
                return R.layout.home_tile_at_a_glance_flip_clock;
            case 2:
                return R.layout.home_tile_at_a_glance_horizontal;
            case 3:
                return R.layout.home_tile_at_a_glance_overlap_clock;
            default:
                return R.layout.home_tile_at_a_glance_analog_clock;
        }
    }

    /**
     * The time is always set before super.bind runs, so the base holder's own binding sees a clock
     * that already shows the delegate's current time.
     */
    @Override
    public final void bind(BindingContext bindingContext, CardAdapterDelegate delegate, AnyconsPalettes palettes) {
        // Kind 3 has no case of its own and reaches the default branch, which treats the view as
        // an OverlapClockView.
        switch (this.kind) {
            case 0:
                ((AnalogClockView) this.clockView).setTime(delegate.currentTime());
                super.bind(bindingContext, delegate, palettes);
                break;
            case 1:
                ((FlipClockView) this.clockView).setTime(delegate.currentTime());
                super.bind(bindingContext, delegate, palettes);
                break;
            case 2:
                ((HorizontalClockView) this.clockView).setTime(delegate.currentTime());
                super.bind(bindingContext, delegate, palettes);
                break;
            case 4:
                ((VerticalClockView) this.clockView).setTime(delegate.currentTime());
                super.bind(bindingContext, delegate, palettes);
                break;
            default:
                ((OverlapClockView) this.clockView).setTime(delegate.currentTime());
                super.bind(bindingContext, delegate, palettes);
                break;
        }
    }

    /**
     * Casts clockView to FlipClockView, so it only works when kind is 1; bindData and bindColors
     * call it only for that kind.
     */
    public void applyColors(Context context, AnyconsPalettes anyconsPalettes, FlipClockParams flipClockParams) {
        Integer textColor;
        Integer backgroundColor;
        // Text defaults to the theme's onBackgroundColor and the tile background to its
        // backgroundColor, unlike the other clocks, which default to onWallpaperColor.
        int resolveColor$default = ThemeColors.resolveColor(context, R.attr.onBackgroundColor, null, 6);
        int resolveColor$default2 = ThemeColors.resolveColor(context, R.attr.backgroundColor, null, 6);
        FlipClockView flipClockView = (FlipClockView) this.clockView;
        AtAGlanceColorOverride atAGlanceColorOverride = flipClockParams.backgroundOverride;
        // The override wins only if it is present and resolve returns non-null; a present override
        // that resolves to null keeps the theme color.
        if (atAGlanceColorOverride != null && (backgroundColor = atAGlanceColorOverride.resolve(context, anyconsPalettes)) != null) {
            resolveColor$default2 = backgroundColor.intValue();
        }
        AtAGlanceColorOverride atAGlanceColorOverride2 = flipClockParams.textOverride;
        if (atAGlanceColorOverride2 != null && (textColor = atAGlanceColorOverride2.resolve(context, anyconsPalettes)) != null) {
            resolveColor$default = textColor.intValue();
        }
        // The paints are changed in place, and nothing triggers a redraw by itself, so invalidate
        // is needed or the old colors stay on screen until some other redraw.
        flipClockView.backgroundPaint.setColor(resolveColor$default2);
        flipClockView.textPaint.setColor(resolveColor$default);
        flipClockView.invalidate();
    }

    /**
     * Recolors an already bound tile without touching time, typefaces or sizes; its per-kind color
     * logic matches the color part of bindData.
     */
    @Override
    public void bindColors(Context context, AnyconsPalettes anyconsPalettes, BindingContext bindingContext) {
        switch (this.kind) {
            case 1:
                // A params object of the wrong type for this kind is a caller error and fails
                // fast, rather than failing later with a ClassCastException.
                if (!(bindingContext instanceof FlipClockParams)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                applyColors(context, anyconsPalettes, (FlipClockParams) bindingContext);
                break;
            case 2: {
                if (!(bindingContext instanceof HorizontalClockParams)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // One theme color is the default for both primary and secondary. Each override
                // replaces only its own slot: a primary override that resolves to red with no
                // secondary override gives primary red and secondary onWallpaperColor.
                int resolveColor$default = ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6);
                HorizontalClockView horizontalClockView = (HorizontalClockView) this.clockView;
                HorizontalClockParams horizontalClockParams = (HorizontalClockParams) bindingContext;
                int primaryColor = resolveColor$default;
                Integer num;
                AtAGlanceColorOverride atAGlanceColorOverride = horizontalClockParams.primaryColorOverride;
                if (atAGlanceColorOverride != null && (num = atAGlanceColorOverride.resolve(context, anyconsPalettes)) != null) {
                    primaryColor = num.intValue();
                }
                Integer num2;
                AtAGlanceColorOverride atAGlanceColorOverride2 = horizontalClockParams.secondaryColorOverride;
                if (atAGlanceColorOverride2 != null && (num2 = atAGlanceColorOverride2.resolve(context, anyconsPalettes)) != null) {
                    resolveColor$default = num2.intValue();
                }
                // Primary and secondary are handed over together in one call.
                horizontalClockView.setColors(primaryColor, resolveColor$default);
                break;
            }
            case 3: {
                if (!(bindingContext instanceof OverlapClockParams)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // Same defaults and override rule as the horizontal clock, but the result is
                // stored as ColorStateLists.
                int resolveColor$default2 = ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6);
                OverlapClockView overlapClockView = (OverlapClockView) this.clockView;
                OverlapClockParams overlapClockParams = (OverlapClockParams) bindingContext;
                int primaryColor = resolveColor$default2;
                Integer num4;
                AtAGlanceColorOverride atAGlanceColorOverride3 = overlapClockParams.primaryColorOverride;
                if (atAGlanceColorOverride3 != null && (num4 = atAGlanceColorOverride3.resolve(context, anyconsPalettes)) != null) {
                    primaryColor = num4.intValue();
                }
                // valueOf wraps a single color into a ColorStateList that has that color in every
                // state.
                ColorStateList valueOf4 = ColorStateList.valueOf(primaryColor);
                Integer num5;
                AtAGlanceColorOverride atAGlanceColorOverride4 = overlapClockParams.secondaryColorOverride;
                if (atAGlanceColorOverride4 != null && (num5 = atAGlanceColorOverride4.resolve(context, anyconsPalettes)) != null) {
                    resolveColor$default2 = num5.intValue();
                }
                ColorStateList valueOf6 = ColorStateList.valueOf(resolveColor$default2);
                // Both fields are written directly, so updateColors and invalidate must follow;
                // without them the view keeps drawing with the old colors.
                overlapClockView.primaryColor = valueOf4;
                overlapClockView.secondaryColor = valueOf6;
                overlapClockView.updateColors();
                overlapClockView.invalidate();
                break;
            }
            // Same rule in ternary form: each slot falls back to onWallpaperColor when its
            // override is null or resolves to null.
            case 4: {
                if (!(bindingContext instanceof VerticalClockState)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                VerticalClockView verticalClockView = (VerticalClockView) this.clockView;
                VerticalClockState verticalClockState = (VerticalClockState) bindingContext;
                int onWallpaper = ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6);
                Integer primary = verticalClockState.primaryColorOverride == null ? null : verticalClockState.primaryColorOverride.resolve(context, anyconsPalettes);
                Integer secondary = verticalClockState.secondaryColorOverride == null ? null : verticalClockState.secondaryColorOverride.resolve(context, anyconsPalettes);
                verticalClockView.setColors(primary != null ? primary : onWallpaper, secondary != null ? secondary : onWallpaper);
                break;
            }
            // Kind 0, the analog clock, and any kind without a case get no color binding.
            default:
                break;
        }
    }

    /**
     * The full bind for the tile: validates the params type, then pushes time, format, typography,
     * dimensions and colors into the clock view.
     */
    @Override
    public final void bindData(BindingContext bindingContext, CardAdapterDelegate delegate, AnyconsPalettes anyconsPalettes) {
        switch (this.kind) {
            case 0:
                // The analog clock takes only a style from its params; it gets no time, format or
                // colors here.
                if (!(bindingContext instanceof AnalogClockStyle)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                ((AnalogClockView) this.clockView).setStyle(((AnalogClockStyle) bindingContext).style);
                break;
            case 1: {
                if (!(bindingContext instanceof FlipClockParams)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                FlipClockView flipClockView = (FlipClockView) this.clockView;
                // Time and 24-hour mode both come from the delegate, not from the params object.
                flipClockView.setTime(delegate.currentTime());
                flipClockView.set24HourFormat(delegate.is24HourFormat());
                FlipClockParams flipClockParams = (FlipClockParams) bindingContext;
                flipClockView.setTypeface(flipClockParams.typeface.typeface);
                // cornerRadius and dividerHeight are in dp and are multiplied by density to get
                // pixels, so 8 dp at density 2.75 becomes 22 px.
                flipClockView.setBackgroundCornerRadius(flipClockParams.cornerRadius * flipClockView.getResources().getDisplayMetrics().density);
                flipClockView.setDividerHeight(flipClockParams.dividerHeight * flipClockView.getResources().getDisplayMetrics().density);
                // The colors use the item view's context rather than one passed in by the caller,
                // which is the only difference from the bindColors path.
                applyColors(this.itemView.getContext(), anyconsPalettes, flipClockParams);
                break;
            }
            case 2: {
                if (!(bindingContext instanceof HorizontalClockParams)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                HorizontalClockView horizontalClockView = (HorizontalClockView) this.clockView;
                horizontalClockView.setTime(delegate.currentTime());
                horizontalClockView.set24HourFormat(delegate.is24HourFormat());
                HorizontalClockParams horizontalClockParams = (HorizontalClockParams) bindingContext;
                horizontalClockView.setHoursTypeface(horizontalClockParams.hoursTypeface.typeface);
                horizontalClockView.setMinutesTypeface(horizontalClockParams.minutesTypeface.typeface);
                int i = horizontalClockParams.hoursTextSize;
                int i2 = horizontalClockParams.minutesTextSize;
                Paint textPaint = horizontalClockView.hoursPaint;
                // Sizes are set on the view's own hours and minutes paints, so 40 dp at density
                // 2.0 gives 80 px text.
                textPaint.setTextSize(i * horizontalClockView.getContext().getResources().getDisplayMetrics().density);
                Paint textPaint2 = horizontalClockView.minutesPaint;
                textPaint2.setTextSize(i2 * horizontalClockView.getContext().getResources().getDisplayMetrics().density);
                // Both paints are handed to the hours and minutes sub-views again after being
                // resized, and refreshClock then runs with the new metrics.
                horizontalClockView.hoursView.setPaint(textPaint);
                horizontalClockView.minutesView.setPaint(textPaint2);
                horizontalClockView.refreshClock();
                int i3 = horizontalClockParams.horizontalSpacing;
                int i4 = horizontalClockParams.verticalSpacing;
                // The spacing fields are written directly and converted from dp to pixels the same
                // way as the text sizes.
                horizontalClockView.horizontalSpacing = i3 * horizontalClockView.getContext().getResources().getDisplayMetrics().density;
                horizontalClockView.verticalSpacing = i4 * horizontalClockView.getContext().getResources().getDisplayMetrics().density;
                // refreshClock runs a second time, after the spacing fields change.
                horizontalClockView.refreshClock();
                // The colors repeat the horizontal branch of bindColors, resolved against the item
                // view's context.
                int resolveColor$default = ThemeColors.resolveColor(this.itemView.getContext(), R.attr.onWallpaperColor, null, 6);
                int primaryColor = resolveColor$default;
                Integer num2;
                AtAGlanceColorOverride atAGlanceColorOverride = horizontalClockParams.primaryColorOverride;
                if (atAGlanceColorOverride != null && (num2 = atAGlanceColorOverride.resolve(this.itemView.getContext(), anyconsPalettes)) != null) {
                    primaryColor = num2.intValue();
                }
                Integer num3;
                AtAGlanceColorOverride atAGlanceColorOverride2 = horizontalClockParams.secondaryColorOverride;
                if (atAGlanceColorOverride2 != null && (num3 = atAGlanceColorOverride2.resolve(this.itemView.getContext(), anyconsPalettes)) != null) {
                    resolveColor$default = num3.intValue();
                }
                horizontalClockView.setColors(primaryColor, resolveColor$default);
                break;
            }
            case 4: {
                if (!(bindingContext instanceof VerticalClockState)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                VerticalClockView verticalClockView = (VerticalClockView) this.clockView;
                VerticalClockState verticalClockState = (VerticalClockState) bindingContext;
                verticalClockView.setTime(delegate.currentTime());
                verticalClockView.set24HourFormat(delegate.is24HourFormat());
                verticalClockView.setTypeface(verticalClockState.typeface.typeface);
                // Text size and gap are passed in dp as they are, unlike the flip and horizontal
                // sizes, which are multiplied by density here.
                verticalClockView.setTextSize(verticalClockState.textSizeDp);
                verticalClockView.setVerticalGapDp(verticalClockState.verticalGapDp);
                verticalClockView.setColorPattern(verticalClockState.colorPattern);
                int onWallpaper = ThemeColors.resolveColor(this.itemView.getContext(), R.attr.onWallpaperColor, null, 6);
                Integer primary = verticalClockState.primaryColorOverride == null ? null : verticalClockState.primaryColorOverride.resolve(this.itemView.getContext(), anyconsPalettes);
                Integer secondary = verticalClockState.secondaryColorOverride == null ? null : verticalClockState.secondaryColorOverride.resolve(this.itemView.getContext(), anyconsPalettes);
                verticalClockView.setColors(primary != null ? primary : onWallpaper, secondary != null ? secondary : onWallpaper);
                break;
            }
            // Kind 3 and any kind without its own case take this branch and need
            // OverlapClockParams.
            default: {
                if (!(bindingContext instanceof OverlapClockParams)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                OverlapClockView overlapClockView = (OverlapClockView) this.clockView;
                overlapClockView.setTime(delegate.currentTime());
                overlapClockView.set24HourFormat(delegate.is24HourFormat());
                OverlapClockParams overlapClockParams = (OverlapClockParams) bindingContext;
                // One call carries typeface, size, spacing, weight, whether a colon is used as the
                // divider, and how much the divider overlaps.
                overlapClockView.setTextAppearance(overlapClockParams.typeface.typeface, overlapClockParams.textSize, overlapClockParams.horizontalSpacing, overlapClockParams.fontWeight, overlapClockParams.useColonAsDivider, overlapClockParams.dividerOverlapPercentage);
                overlapClockView.setHorizontalAlignment(overlapClockParams.horizontalAlignment);
                int resolveColor$default2 = ThemeColors.resolveColor(this.itemView.getContext(), R.attr.onWallpaperColor, null, 6);
                int primaryColor = resolveColor$default2;
                Integer num5;
                AtAGlanceColorOverride atAGlanceColorOverride3 = overlapClockParams.primaryColorOverride;
                if (atAGlanceColorOverride3 != null && (num5 = atAGlanceColorOverride3.resolve(this.itemView.getContext(), anyconsPalettes)) != null) {
                    primaryColor = num5.intValue();
                }
                ColorStateList valueOf4 = ColorStateList.valueOf(primaryColor);
                Integer num6;
                AtAGlanceColorOverride atAGlanceColorOverride4 = overlapClockParams.secondaryColorOverride;
                if (atAGlanceColorOverride4 != null && (num6 = atAGlanceColorOverride4.resolve(this.itemView.getContext(), anyconsPalettes)) != null) {
                    resolveColor$default2 = num6.intValue();
                }
                ColorStateList valueOf6 = ColorStateList.valueOf(resolveColor$default2);
                overlapClockView.primaryColor = valueOf4;
                overlapClockView.secondaryColor = valueOf6;
                // The colors are assigned to fields, so updateColors and invalidate are needed, as
                // in bindColors.
                overlapClockView.updateColors();
                overlapClockView.invalidate();
                break;
            }
        }
    }
}
