/*
 * Draws a digital "HH:MM" clock as two filled paths. The first hour digit and the first minute
 * digit are painted in the primary color, and the other characters in the secondary color; a
 * stroked outline of the secondary glyphs is cut out of the primary ones. The time, format,
 * alignment and appearance setters all feed refreshClock, which formats the text, computes
 * tightened character positions, rebuilds both paths and then either redraws or requests a new
 * layout. onMeasure and onDraw take the content size from the last character position and the
 * measured digit bounds. Colors come from optional ColorStateLists resolved against the drawable
 * state, and the text shadow depends on whether both resolved colors are dark.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.launcher.ClockAttrs;
import app.launcher.ClockViewCompanion;
import app.launcher.ColorCompat;
import common.DimensionUtils;
import common.PaintShadows;
import app.launcher.TextMetrics;
import app.launcher.TextShadow;
import app.launcher.ThemeColors;

import dralalio.launcher.R;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoField;

import java.util.Arrays;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class OverlapClockView extends View {
    public static final ClockViewCompanion Companion = new ClockViewCompanion();
    public HorizontalClockAlignment horizontalAlignment;
    public float horizontalSpacing;
    public boolean is24HourFormat;
    public ColorStateList primaryColor;
    public ColorStateList secondaryColor;
    public boolean useColonAsDivider;
    /**
     * Starts at the epoch, so until setTime is called the clock shows "00:00".
     */
    public LocalDateTime time = LocalDateTime.ofEpochSecond(0, 0, ZoneOffset.UTC);
    public final Paint primaryPaint;
    public final Paint secondaryPaint;
    /**
     * Its stroke width is the cutout size; it is used only through getFillPath and is never drawn
     * directly.
     */
    public final Paint outlinePaint;
    /**
     * Always five characters: two zero-padded hour digits, a divider and two zero-padded minute
     * digits.
     */
    public String timeText = "";
    public final float[] charWidths = new float[5];
    public final TextMetrics clockLayout = new TextMetrics();
    /**
     * Entry i is the x where character i ends after spacing adjustments, which is also where
     * character i+1 starts; the last entry is the content width.
     */
    public final float[] charPositions = new float[5];
    /**
     * A fraction of a character's width; twice this fraction pulls the character after index 1 and
     * the one after index 2 to the left.
     */
    public float dividerOverlapPercentage = 0.0f;
    public final Path glyphPath = new Path();
    public final Path outlinePath = new Path();
    /**
     * Holds the shadow currently set on the paints, so updateTextShadow reapplies it and redraws
     * only when the choice changes.
     */
    public TextShadow appliedTextShadow = TextShadow.NONE;
    public TextShadow lightTextShadow = TextShadow.NONE;
    /**
     * Stays NONE, so when both colors are dark the text gets no shadow at all.
     */
    public final TextShadow darkTextShadow = TextShadow.NONE;

    public OverlapClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        this.is24HourFormat = true;
        this.horizontalAlignment = HorizontalClockAlignment.CENTER;
        this.horizontalSpacing = 0.16f;
        this.useColonAsDivider = true;
        Paint primary = new Paint();
        primary.setAntiAlias(true);
        primary.setStyle(Paint.Style.FILL);
        this.primaryPaint = primary;
        Paint secondary = new Paint();
        secondary.setAntiAlias(true);
        secondary.setStyle(Paint.Style.FILL);
        this.secondaryPaint = secondary;
        Paint outline = new Paint();
        outline.setAntiAlias(true);
        outline.setStyle(Paint.Style.FILL_AND_STROKE);
        this.outlinePaint = outline;
        // As read below, index 0 is the cutout width, 1 the primary color, 2 the secondary color
        // and 3 the text size.
        TypedArray a = context.obtainStyledAttributes(attrs, ClockAttrs.OverlapClockView, 0, 0);
        try {
            this.primaryColor = a.getColorStateList(1);
            this.secondaryColor = a.getColorStateList(2);
            // The colors must be set before the shadow below, because updateTextShadow picks the
            // light or dark shadow from the current paint colors.
            updateColors();
            float defaultSize = a.getDimension(3, a.getResources().getDimension(R.dimen.overlap_clock_default_text_size));
            primary.setTextSize(defaultSize);
            secondary.setTextSize(defaultSize);
            outline.setTextSize(defaultSize);
            int shadowColor = ColorCompat.getColor(context, R.color.shadow);
            // A zero shadow color resource leaves the text without a shadow.
            setLightClockTextShadow(shadowColor != 0 ? new TextShadow(shadowColor, (float) a.getResources().getInteger(R.integer.shadow_radius), (float) a.getResources().getInteger(R.integer.shadow_dx), (float) a.getResources().getInteger(R.integer.shadow_dy)) : TextShadow.NONE);
            float defaultCutout = a.getDimension(0, a.getResources().getDimension(R.dimen.overlap_clock_default_cutout));
            outline.setStrokeWidth(defaultCutout);
        } finally {
            a.recycle();
        }
        // During construction there are no layout params yet, so only the padding part of the
        // alignment takes effect here.
        applyHorizontalAlignment();
        // Digit bounds must be measured before refreshClock, because the content height and the
        // baseline are derived from them.
        this.clockLayout.measureDigits(primary);
        refreshClock();
    }

    private final int getInnerHeight() {
        // The content height comes from the digit metrics only, so it does not change with the
        // time shown.
        return this.clockLayout.bounds.height();
    }

    private final int getInnerWidth() {
        float[] positions = this.charPositions;
        if (positions.length == 0) {
            throw new NoSuchElementException("Array is empty.");
        }
        // charPositions always has five entries, so the last one is the rounded right edge of the
        // minute's final digit.
        return DimensionUtils.roundToInt(positions[positions.length - 1]);
    }

    /**
     * The equality guard avoids rebuilding the paths when the value is unchanged.
     */
    private final void setDividerOverlapPercentage(float value) {
        if (this.dividerOverlapPercentage == value) {
            return;
        }
        this.dividerOverlapPercentage = value;
        refreshClock();
    }

    private final void setLightClockTextShadow(TextShadow textShadow) {
        this.lightTextShadow = textShadow;
        updateTextShadow();
    }

    private final void setUseColonAsDivider(boolean value) {
        if (this.useColonAsDivider != value) {
            this.useColonAsDivider = value;
            refreshClock();
        }
    }

    public final void setTextAppearance(Typeface typeface, int textSizeDp, float horizontalSpacing, int outlineWidth, boolean useColonAsDivider, float dividerOverlappingPercentage) {
        // Converts dp to pixels; for example, 40 dp at density 2.0 gives a 80 px text size.
        float textSize = ((float) textSizeDp) * getContext().getResources().getDisplayMetrics().density;
        // A stroke extends half its width on each side of the path, so doubling leaves a cutout of
        // outlineWidth dp around each secondary glyph; for example, 2 dp at density 3.0 gives a 12
        // px stroke, 6 px per side.
        float strokeWidth = ((float) outlineWidth) * getContext().getResources().getDisplayMetrics().density * 2;
        if (!Intrinsics.areEqual(this.primaryPaint.getTypeface(), typeface) || this.primaryPaint.getTextSize() != textSize || this.horizontalSpacing != horizontalSpacing || this.outlinePaint.getStrokeWidth() != strokeWidth || this.useColonAsDivider != useColonAsDivider || this.dividerOverlapPercentage != dividerOverlappingPercentage) {
            this.primaryPaint.setTypeface(typeface);
            this.primaryPaint.setTextSize(textSize);
            this.secondaryPaint.setTypeface(typeface);
            this.secondaryPaint.setTextSize(textSize);
            this.outlinePaint.setTypeface(typeface);
            this.outlinePaint.setTextSize(textSize);
            this.horizontalSpacing = horizontalSpacing;
            this.outlinePaint.setStrokeWidth(strokeWidth);
            // These two setters may refresh on their own with the old digit metrics; the
            // refreshClock after measureDigits below produces the final paths.
            setUseColonAsDivider(useColonAsDivider);
            setDividerOverlapPercentage(dividerOverlappingPercentage);
            this.clockLayout.measureDigits(this.primaryPaint);
            refreshClock();
        }
    }

    public final void updateTextShadow() {
        TextShadow nextTextShadow;
        // Both colors must be dark to select the dark shadow; one light color keeps the light
        // shadow.
        boolean bothDark = ThemeColors.isDark(this.primaryPaint.getColor()) && ThemeColors.isDark(this.secondaryPaint.getColor());
        if (bothDark) {
            nextTextShadow = this.darkTextShadow;
        } else {
            nextTextShadow = this.lightTextShadow;
        }
        if (!Intrinsics.areEqual(nextTextShadow, this.appliedTextShadow)) {
            this.appliedTextShadow = nextTextShadow;
            PaintShadows.setTextShadow(this.primaryPaint, nextTextShadow);
            PaintShadows.setTextShadow(this.secondaryPaint, nextTextShadow);
            invalidate();
        }
    }

    @Override
    public final void drawableStateChanged() {
        // Called when the pressed, focused or other state changes, so the ColorStateLists are
        // resolved again for the new state.
        super.drawableStateChanged();
        updateColors();
        invalidate();
    }

    public final HorizontalClockAlignment getHorizontalAlignment() {
        return this.horizontalAlignment;
    }

    public final LocalDateTime getTime() {
        return this.time;
    }

    public final void applyHorizontalAlignment() {
        // Both alignments use 32 dp of top padding; at density 2.0 that is 64 px.
        int verticalPadding = DimensionUtils.roundToInt(((float) 32) * getContext().getResources().getDisplayMetrics().density);
        switch (this.horizontalAlignment) {
            case START:
                // START keeps only 4 dp of bottom padding, because onDraw sits the digits on the
                // bottom padding edge.
                setPadding(getPaddingLeft(), verticalPadding, getPaddingRight(), DimensionUtils.roundToInt(((float) 4) * getContext().getResources().getDisplayMetrics().density));
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) (layoutParams instanceof ViewGroup.MarginLayoutParams ? layoutParams : null);
                if (marginParams != null) {
                    int margin = DimensionUtils.roundToInt(getResources().getDimension(R.dimen.material8));
                    int top = marginParams.topMargin;
                    int end = marginParams.getMarginEnd();
                    int bottom = marginParams.bottomMargin;
                    // Only the start margin changes; top, end and bottom are reassigned unchanged,
                    // and setLayoutParams makes the parent lay the view out again.
                    marginParams.setMarginStart(margin);
                    marginParams.topMargin = top;
                    marginParams.setMarginEnd(end);
                    marginParams.bottomMargin = bottom;
                    setLayoutParams(marginParams);
                    return;
                }
                return;
            case CENTER:
                setPadding(getPaddingLeft(), verticalPadding, getPaddingRight(), verticalPadding);
                ViewGroup.LayoutParams centerLayoutParams = getLayoutParams();
                ViewGroup.MarginLayoutParams centerMarginParams = (ViewGroup.MarginLayoutParams) (centerLayoutParams instanceof ViewGroup.MarginLayoutParams ? centerLayoutParams : null);
                if (centerMarginParams != null) {
                    int centerTop = centerMarginParams.topMargin;
                    int centerEnd = centerMarginParams.getMarginEnd();
                    int centerBottom = centerMarginParams.bottomMargin;
                    // Centering drops the start margin that START adds, so switching back does not
                    // leave an offset.
                    centerMarginParams.setMarginStart(0);
                    centerMarginParams.topMargin = centerTop;
                    centerMarginParams.setMarginEnd(centerEnd);
                    centerMarginParams.bottomMargin = centerBottom;
                    setLayoutParams(centerMarginParams);
                    return;
                }
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final void updateColors() {
        // When no ColorStateList was given, both paints fall back to the theme's colorAccent.
        this.primaryPaint.setColor(this.primaryColor != null ? this.primaryColor.getColorForState(getDrawableState(), this.primaryColor.getDefaultColor()) : ThemeColors.resolveColor(getContext(), android.R.attr.colorAccent, null, 6));
        this.secondaryPaint.setColor(this.secondaryColor != null ? this.secondaryColor.getColorForState(getDrawableState(), this.secondaryColor.getDefaultColor()) : ThemeColors.resolveColor(getContext(), android.R.attr.colorAccent, null, 6));
        updateTextShadow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int contentWidth = getInnerWidth();
        int contentHeight = getInnerHeight();
        switch (this.horizontalAlignment) {
            case START:
                // START aligns the content to the bottom, just above the bottom padding.
                int floor = getHeight() - getPaddingBottom() - contentHeight;
                // Layout direction 1 is right-to-left, where the content hugs the right padding
                // instead of the left.
                if (getLayoutDirection() == 1) {
                    canvas.translate((float) ((getWidth() - getPaddingRight()) - contentWidth), (float) floor);
                } else {
                    canvas.translate((float) getPaddingLeft(), (float) floor);
                }
                canvas.drawPath(this.glyphPath, this.primaryPaint);
                canvas.drawPath(this.outlinePath, this.secondaryPaint);
                return;
            case CENTER:
                // Centers inside the padded area; for example, a width of 300 with no padding and
                // a content width of 44 gives an x of 128.
                float contentX = ((float) (((getWidth() - getPaddingLeft()) - contentWidth) - getPaddingRight())) / 2.0f;
                canvas.translate(((float) getPaddingLeft()) + contentX, (((float) (((getHeight() - getPaddingTop()) - contentHeight) - getPaddingBottom())) / 2.0f) + ((float) getPaddingTop()));
                canvas.drawPath(this.glyphPath, this.primaryPaint);
                canvas.drawPath(this.outlinePath, this.secondaryPaint);
                return;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Requests the content size plus padding, and resolveSize clamps it to the parent's
        // measure spec.
        setMeasuredDimension(resolveSize((getInnerWidth() + getPaddingLeft()) + getPaddingRight(), widthMeasureSpec), resolveSize((getInnerHeight() + getPaddingTop()) + getPaddingBottom(), heightMeasureSpec));
    }

    public final void refreshClock() {
        int prevContentWidth = getInnerWidth();
        int prevContentHeight = getInnerHeight();
        // CLOCK_HOUR_OF_AMPM runs from 1 to 12, so in 12-hour mode midnight shows as 12.
        int hour = this.is24HourFormat ? this.time.getHour() : this.time.get(ChronoField.CLOCK_HOUR_OF_AMPM);
        // The hair-space divider keeps the text at five characters, so the role of each index in
        // the loops below stays the same.
        String format = this.useColonAsDivider ? "%02d:%02d" : "%02d\u200a%02d";
        // Locale.US makes %02d produce ASCII digits whatever the device locale is.
        Locale locale = Locale.US;
        this.timeText = String.format(locale, format, Arrays.copyOf(new Object[]{Integer.valueOf(hour), Integer.valueOf(this.time.getMinute())}, 2));
        float[] widths = this.charWidths;
        float positionX = 0.0f;
        // Fills one advance width per character into the five-slot array.
        this.primaryPaint.getTextWidths(this.timeText, widths);
        int length = widths.length;
        int i = 0;
        // Pull each digit pair together by horizontalSpacing and let the divider overlap its neighbours.
        while (true) {
            if (i < length) {
                float charWidth = widths[i];
                positionX += charWidth;
                // Indices 1, 2 and 4 only add their own width and the adjustment below; indices 0
                // and 3, which start a digit pair, take the branch after it.
                if (i % 3 != 0) {
                    // Shrinking the end of index 1 or 2 makes the next character start earlier and
                    // overlap it, which is what the cutout then separates.
                    if (i == 1 || i == 2) {
                        positionX = (positionX - this.primaryPaint.getLetterSpacing()) - (2 * charWidth * this.dividerOverlapPercentage);
                    }
                    this.charPositions[i] = positionX;
                    i++;
                } else if (i + 1 < widths.length) {
                    // Tightens a digit pair by horizontalSpacing times the pair's combined width;
                    // for example, with all widths 10, spacing 0.16 and no letter spacing or
                    // overlap, the positions become 6.8, 16.8, 26.8, 33.6 and 43.6, for a content
                    // width of 44.
                    positionX = positionX - (this.horizontalSpacing * (charWidth + widths[i + 1]) + this.primaryPaint.getLetterSpacing());
                    if (i == 1 || i == 2) {
                        positionX = (positionX - this.primaryPaint.getLetterSpacing()) - (2 * charWidth * this.dividerOverlapPercentage);
                    }
                    this.charPositions[i] = positionX;
                    i++;
                } else {
                    if (i == 1 || i == 2) {
                        positionX = (positionX - this.primaryPaint.getLetterSpacing()) - (2 * charWidth * this.dividerOverlapPercentage);
                    }
                    this.charPositions[i] = positionX;
                    i++;
                }
            } else {
                // rewind clears the paths and keeps their storage for reuse.
                this.glyphPath.rewind();
                this.outlinePath.rewind();
                Path tempPath = new Path();
                // Moves the baseline down by the bounds height minus the bounds bottom, so the
                // glyphs fit within 0 to getInnerHeight.
                float initialY = -((float) this.clockLayout.bounds.bottom) + ((float) getInnerHeight());
                int length2 = this.timeText.length();
                // Characters 0 and 3 form the primary path; the others are stroked and cut out of it.
                for (int i2 = 0; i2 < length2; i2++) {
                    // Each glyph is drawn at the end position of the character before it, and the
                    // first at 0.
                    this.primaryPaint.getTextPath(this.timeText, i2, i2 + 1, i2 == 0 ? 0.0f : this.charPositions[i2 - 1], initialY, tempPath);
                    if (i2 % 3 == 0) {
                        this.glyphPath.op(tempPath, Path.Op.UNION);
                    } else {
                        this.outlinePath.op(tempPath, Path.Op.UNION);
                    }
                }
                // getFillPath widens the secondary outlines by the stroke width; subtracting them
                // cuts a gap into the primary glyphs wherever secondary characters overlap them.
                this.outlinePaint.getFillPath(this.outlinePath, tempPath);
                this.glyphPath.op(tempPath, Path.Op.DIFFERENCE);
                ViewGroup.LayoutParams layoutParams = getLayoutParams();
                // A new layout is needed only when a wrap_content dimension could change size and
                // the content size actually changed; otherwise a redraw is enough.
                if (layoutParams == null || (layoutParams.width != -2 && layoutParams.height != -2) || (getInnerWidth() == prevContentWidth && getInnerHeight() == prevContentHeight)) {
                    invalidate();
                } else {
                    requestLayout();
                }
                return;
            }
        }
    }

    public final void set24HourFormat(boolean value) {
        // Flipping the format changes only the hour digits, but the widths and paths are still
        // rebuilt in full.
        if (this.is24HourFormat != value) {
            this.is24HourFormat = value;
            refreshClock();
        }
    }

    public final void setHorizontalAlignment(HorizontalClockAlignment value) {
        if (this.horizontalAlignment != value) {
            this.horizontalAlignment = value;
            // Padding and margins are updated before refreshClock, so a layout request made by the
            // refresh includes them.
            applyHorizontalAlignment();
            refreshClock();
        }
    }

    public final void setTime(LocalDateTime value) {
        // Values that compare equal skip the rebuild, so calling this on every tick is cheap
        // unless the shown time changes.
        if (!Intrinsics.areEqual(this.time, value)) {
            this.time = value;
            refreshClock();
        }
    }
}
