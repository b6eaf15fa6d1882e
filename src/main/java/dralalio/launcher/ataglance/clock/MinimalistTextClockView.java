/*
 * Draws a large background string with a horizontal band cut out of its middle, and draws a row of
 * inner text segments centered inside that band. measureAndBuildPaths measures both texts, builds
 * the cut-out path and records the size the view wants. layoutSegments then turns the real width
 * into the spacing between segments, and onDraw uses both results. The text and segment setters
 * rerun both steps in that order. Each paint gets a shadow chosen by how dark its color is, and
 * touches go first to a gesture detector whose listener is given this view.
 */
package dralalio.launcher.ataglance.clock;

import kotlin.collections.EmptyList;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import app.launcher.ClockAttrs;
import app.launcher.ClockGestureListener;
import app.launcher.ColorCompat;
import app.launcher.LazyFactory;
import app.launcher.MinimalistTextClockCompanion;
import app.launcher.ShadowPaints;
import app.launcher.TextException;
import app.launcher.TextSegment;
import app.launcher.TextShadow;
import app.launcher.ThemeColors;

import dralalio.launcher.R;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MinimalistTextClockView extends View {
    public static final MinimalistTextClockCompanion Companion;

    public String backgroundText;

    public List<? extends TextSegment> innerTextSegments;
    /**
     * Sum of the ink-bound widths of all inner segments at the inner paint's size, without any
     * spacing.
     */
    public float segmentsWidth;
    public float defaultSegmentSpacing;
    public float maxSegmentSpacing;
    /**
     * Gap drawn after each segment, chosen by layoutSegments from the view width and read by
     * onDraw.
     */
    public float segmentSpacing;
    public float innerTextWidth;
    /**
     * Content size the view asks for in onMeasure, padding excluded, as computed by
     * measureAndBuildPaths.
     */
    public float textWidth;
    public float textHeight;
    /**
     * Extra height added above and below the reference digit height when cutting the band out of
     * the background text.
     */
    public float innerTextPaddingVertical;

    public final Paint backgroundPaint;
    public final Paint innerPaint;

    /**
     * Bounds of the reference string "12345" at the inner paint's size, used for the band height
     * and to center the segments vertically.
     */
    public final Rect innerTextBounds;

    public final Rect backgroundTextBounds;

    /**
     * Outline of the background text centered on the origin, minus the band; onDraw translates it
     * to the view center.
     */
    public final Path backgroundPath;

    public final Path maskPath;

    public View.OnClickListener outsideClickListener;

    public View.OnClickListener onClockClickListener;

    /**
     * Left edge, width and full height of the last TextException segment drawn, in view
     * coordinates, recorded during onDraw.
     */
    public final RectF highlightBounds;

    public final GestureDetector gestureDetector;

    /**
     * Shadow currently applied to each paint, compared in updateShadows so a paint is only changed
     * when the chosen shadow differs.
     */
    public TextShadow backgroundShadow;

    public TextShadow innerShadow;

    public TextShadow lightClockTextShadow;

    public final TextShadow darkClockTextShadow;

    public MinimalistTextClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        this.backgroundText = "";
        this.innerTextSegments = EmptyList.INSTANCE;

        Paint backgroundPaint = new Paint();
        backgroundPaint.setTextAlign(Paint.Align.CENTER);
        backgroundPaint.setAntiAlias(true);
        this.backgroundPaint = backgroundPaint;

        Paint innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        this.innerPaint = innerPaint;

        this.backgroundShadow = TextShadow.NONE;
        this.innerShadow = TextShadow.NONE;
        this.lightClockTextShadow = TextShadow.NONE;
        this.darkClockTextShadow = TextShadow.NONE;

        this.innerTextBounds = new Rect();
        this.backgroundTextBounds = new Rect();
        this.backgroundPath = new Path();
        this.maskPath = new Path();
        this.highlightBounds = new RectF();
        // The listener is given this view, so the detector is built only after the fields it may
        // read are set.
        this.gestureDetector = new GestureDetector(context, new ClockGestureListener(this));

        this.setLayerType(2, null);

        // Styled attributes are recycled in the finally block even if a lookup throws; index 3
        // supplies the shared starting color for both paints.
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, ClockAttrs.ATTRS, 0, 0);
        try {
            Resources resources = attrsArray.getResources();
            int defaultTextColor = ThemeColors.resolveColor(context, R.attr.onWallpaperColor, null, 6);
            int textColor = attrsArray.getColor(3, defaultTextColor);
            this.backgroundPaint.setColor(textColor);
            this.innerPaint.setColor(textColor);

            this.backgroundPaint.setTextSize(attrsArray.getDimension(0, resources.getDimension(R.dimen.minimalist_clock_default_background_text_size)));
            this.innerPaint.setTextSize(attrsArray.getDimension(2, resources.getDimension(R.dimen.minimalist_clock_default_inner_text_size)));
            this.innerTextPaddingVertical = attrsArray.getDimension(1, resources.getDimension(R.dimen.minimalist_clock_default_inner_text_padding_vertical));
        } finally {
            attrsArray.recycle();
        }

        int shadowColor = ColorCompat.getColor(context, R.color.shadow);
        TextShadow lightClockTextShadow = TextShadow.NONE;
        // A zero shadow color from resources leaves the light shadow as NONE.
        if (shadowColor != 0) {
            float shadowRadius = this.getResources().getInteger(R.integer.shadow_radius);
            float shadowDx = this.getResources().getInteger(R.integer.shadow_dx);
            float shadowDy = this.getResources().getInteger(R.integer.shadow_dy);
            lightClockTextShadow = new TextShadow(shadowColor, shadowRadius, shadowDx, shadowDy);
        }
        // Going through the setter also runs updateShadows, which applies the shadow to the paints
        // that now have their colors.
        this.setLightClockTextShadow(lightClockTextShadow);

        // Builds the paths and the wanted size for the empty text and segment list, so onMeasure
        // has values before any text is set.
        this.measureAndBuildPaths();
    }

    private final void setLightClockTextShadow(TextShadow lightShadow) {
        this.lightClockTextShadow = lightShadow;
        this.updateShadows();
    }

    public final void layoutSegments(int totalWidth) {
        // Before the first layout the width is 0, so calls from the setters do nothing and
        // onSizeChanged performs the layout later.
        if (totalWidth <= 0) {
            return;
        }
        int availableWidth = (totalWidth - this.getPaddingLeft()) - this.getPaddingRight();
        float requiredWidth = this.segmentsWidth + ((float) (this.innerTextSegments.size() - 1)) * this.defaultSegmentSpacing;
        // Background text width plus 40dp on each side; for example a 300px text at density 2
        // gives 300 + 160 = 460.
        float minRequiredWidth = this.backgroundTextBounds.width() + ((float) 40 * this.getContext().getResources().getDisplayMetrics().density) * 2.0f;

        // Segments already wider than the padded background keep the default gap if they overflow
        // the view, otherwise the gap grows to fill the view but is capped at maxSegmentSpacing;
        // 600px available, 300px of segments and 4 segments give (600 − 300) / 3 = 100.
        if (requiredWidth >= minRequiredWidth) {
            if (requiredWidth > (float) availableWidth) {
                this.segmentSpacing = this.defaultSegmentSpacing;
            } else {
                float newSpacing = Math.min(((float) availableWidth - this.segmentsWidth) / ((float) (this.innerTextSegments.size() - 1)), this.maxSegmentSpacing);
                this.segmentSpacing = newSpacing;
            }
        } else if (this.innerTextSegments.size() < 2) {
            this.segmentSpacing = 0f;
        } else if (this.innerTextSegments.size() == 2) {
            // Two segments are stretched to the background width plus 16dp per side; a 300px text
            // at density 2 gives 364, so 200px of segments get a 164px gap.
            float textWidthPlusPadding = this.backgroundTextBounds.width() + 2.0f * (16 * this.getContext().getResources().getDisplayMetrics().density) + 0.0f;
            if (requiredWidth <= textWidthPlusPadding) {
                this.segmentSpacing = (textWidthPlusPadding - this.segmentsWidth) / ((float) (this.innerTextSegments.size() - 1));
            } else {
                this.segmentSpacing = this.defaultSegmentSpacing;
            }
        } else {
            float textWidthPlusPadding = 0.0f + this.backgroundTextBounds.width() + 2.0f * (40 * this.getContext().getResources().getDisplayMetrics().density) + 0.0f;
            // Three or more segments spread across the background width plus 40dp per side, but
            // never beyond the available width.
            this.segmentSpacing = (Math.min(textWidthPlusPadding, (float) availableWidth) - this.segmentsWidth) / ((float) (this.innerTextSegments.size() - 1));
        }
        // With fewer than two segments the spacing is 0, so the row width equals segmentsWidth,
        // and an empty list gives 0.
        this.innerTextWidth = this.segmentsWidth + this.segmentSpacing * ((float) (this.innerTextSegments.size() - 1));
    }

    public final void setTextColors(int backgroundColor, int innerColor) {
        // Only a real color change touches the paints, since the shadow choice depends on the new
        // colors.
        if (this.backgroundPaint.getColor() != backgroundColor || this.innerPaint.getColor() != innerColor) {
            this.backgroundPaint.setColor(backgroundColor);
            this.innerPaint.setColor(innerColor);
            this.updateShadows();
            this.invalidate();
        }
    }

    public final String getBackgroundText() {
        return this.backgroundText;
    }

    public final void setBackgroundText(String value) {
        this.backgroundText = value;
        // Measuring must come before layout because layoutSegments reads segmentsWidth and
        // backgroundTextBounds.
        this.measureAndBuildPaths();
        this.layoutSegments(this.getWidth());
    }

    public final List<TextSegment> getInnerTextSegments() {
        return (List<TextSegment>) this.innerTextSegments;
    }

    public final void setInnerTextSegments(List<? extends TextSegment> value) {
        this.innerTextSegments = value;
        this.measureAndBuildPaths();
        this.layoutSegments(this.getWidth());
    }

    public final View.OnClickListener getOnClockClickListener() {
        return this.onClockClickListener;
    }

    public final void setOnClockClickListener(View.OnClickListener value) {
        this.onClockClickListener = value;
        // The view stays clickable while either the clock listener or the outside listener is set.
        this.setClickable(this.outsideClickListener != null || value != null);
    }

    public final View.OnClickListener getOnOutsideClockClickListener() {
        return this.outsideClickListener;
    }

    public final void setOnOutsideClockClickListener(View.OnClickListener value) {
        this.outsideClickListener = value;
        this.setClickable(value != null || this.onClockClickListener != null);
    }

    public final void updateShadows() {
        TextShadow updatedBackgroundShadow;
        // A dark color gets darkClockTextShadow, which the constructor fixes to NONE, and a light
        // color gets the light shadow from resources.
        boolean isBackgroundDark = ThemeColors.isDark(this.backgroundPaint.getColor());
        TextShadow darkShadow = this.darkClockTextShadow;
        if (isBackgroundDark) {
            updatedBackgroundShadow = darkShadow;
        } else {
            updatedBackgroundShadow = this.lightClockTextShadow;
        }

        if (!Intrinsics.areEqual(updatedBackgroundShadow, this.backgroundShadow)) {
            ShadowPaints.setTextShadow(this.backgroundPaint, updatedBackgroundShadow);
            this.backgroundShadow = updatedBackgroundShadow;
        }

        TextShadow innerDefaultShadow = this.darkClockTextShadow;
        boolean isInnerDark = ThemeColors.isDark(this.innerPaint.getColor());
        TextShadow innerCurrentShadow = this.innerShadow;
        TextShadow innerShadowToUse = innerDefaultShadow;
        if (!isInnerDark) {
            innerShadowToUse = this.lightClockTextShadow;
        }

        // The same choice is made for the inner paint separately, since setTextColors may give it
        // a different color.
        if (!Intrinsics.areEqual(innerShadowToUse, innerCurrentShadow)) {
            ShadowPaints.setTextShadow(this.innerPaint, innerShadowToUse);
            this.innerShadow = innerShadowToUse;
        }

        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float availableWidth = (float) this.getWidth() - (float) this.getPaddingLeft() - (float) this.getPaddingRight();
        float availableHeight = (float) this.getHeight() - (float) this.getPaddingTop() - (float) this.getPaddingBottom();
        float centerX = availableWidth / 2.0f + (float) this.getPaddingLeft();
        float centerY = availableHeight / 2.0f + (float) this.getPaddingTop();

        // The background path is centered on the origin, so the canvas is moved to the content
        // center and restored before the segments are drawn.
        int saveCount = canvas.save();
        canvas.translate(centerX, centerY);
        try {
            canvas.drawPath(this.backgroundPath, this.backgroundPaint);
        } finally {
            canvas.restoreToCount(saveCount);
        }

        if (!this.innerTextSegments.isEmpty()) {
            float startX = centerX - this.innerTextWidth / 2.0f;
            // The baseline is shifted so that the vertical center of the reference digits, not the
            // segment's own ink, falls on the content center, keeping every segment on one
            // baseline.
            float startY = centerY - this.innerTextBounds.exactCenterY();
            List<? extends TextSegment> segments = this.innerTextSegments;
            float spacing = this.segmentSpacing;
            Paint paint = this.innerPaint;

            int innerSaveCount = canvas.save();
            canvas.translate(startX, startY);
            try {
                float currentX = 0.0f;
                for (Object obj : segments) {
                    TextSegment segment = (TextSegment) obj;
                    canvas.drawText(segment.text, currentX, 0.0f, paint);
                    // The advance uses measureText, which together with the spacing places the
                    // next segment.
                    float textWidth = paint.measureText(segment.text);
                    if (segment instanceof TextException) {
                        // Remember the touch area of this segment in view coordinates.
                        float segmentStartX = startX + currentX;
                        float padding = spacing / 2.0f;
                        float left = segmentStartX - padding;
                        // Half the gap is added on each side as padding, and the left edge is
                        // clamped at 0 so it never goes negative.
                        if (left < 0.0f) {
                            left = 0.0f;
                        }
                        this.highlightBounds.set(left, 0.0f, segmentStartX + textWidth + padding, (float) canvas.getHeight());
                    }
                    currentX += textWidth + spacing;
                }
            } finally {
                canvas.restoreToCount(innerSaveCount);
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fractional text sizes are rounded up, so 300.4px of text with 16px padding per side asks
        // for at least 301 + 32 = 333px, never less than the suggested minimum.
        int contentWidth = LazyFactory.ceilToInt(this.textWidth) + this.getPaddingStart() + this.getPaddingEnd();
        int contentHeight = LazyFactory.ceilToInt(this.textHeight) + this.getPaddingTop() + this.getPaddingBottom();
        int minimumWidth = Math.max(contentWidth, this.getSuggestedMinimumWidth());
        int measuredWidth = View.resolveSizeAndState(minimumWidth, widthMeasureSpec, 0);
        int minimumHeight = Math.max(contentHeight, this.getSuggestedMinimumHeight());
        int measuredHeight = View.resolveSizeAndState(minimumHeight, heightMeasureSpec, 0);
        this.setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Each new width recomputes the segment spacing; the paths do not depend on width and are
        // not rebuilt.
        this.layoutSegments(w);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // The gesture detector sees each event first, and the default handling runs only when it
        // does not consume the event.
        return this.gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    public final void measureAndBuildPaths() {
        Paint segmentPaint = this.innerPaint;
        Rect referenceRect = this.innerTextBounds;
        // Measures a fixed digit string rather than the segments, so the band height does not
        // change as the segment text changes.
        segmentPaint.getTextBounds("12345", 0, 5, referenceRect);

        float totalSegmentsWidth = 0.0f;
        for (Object obj : this.innerTextSegments) {
            TextSegment segment = (TextSegment) obj;
            Rect textBounds = new Rect();
            segmentPaint.getTextBounds(segment.text, 0, segment.text.length(), textBounds);
            totalSegmentsWidth += (float) textBounds.width();
        }
        this.segmentsWidth = totalSegmentsWidth;

        this.backgroundPaint.getTextBounds(this.backgroundText, 0, this.backgroundText.length(), this.backgroundTextBounds);

        // Same width cases as layoutSegments without the view width: wide segments set the size,
        // zero or one segment use the background width, two segments get at least 16dp per side,
        // more get 40dp per side.
        float totalWidth = this.segmentsWidth + ((float) (this.innerTextSegments.size() - 1)) * this.defaultSegmentSpacing;
        float currentWidth = this.backgroundTextBounds.width();
        float minWidth = ((float) 40 * this.getContext().getResources().getDisplayMetrics().density) * 2.0f;

        float requiredWidth;
        if (totalWidth >= currentWidth + minWidth) {
            requiredWidth = totalWidth;
        } else if (this.innerTextSegments.size() < 2) {
            requiredWidth = currentWidth;
        } else if (this.innerTextSegments.size() == 2) {
            requiredWidth = Math.max(totalWidth, currentWidth + 2.0f * (16 * this.getContext().getResources().getDisplayMetrics().density) + 0.0f);
        } else {
            requiredWidth = currentWidth + 2.0f * (40 * this.getContext().getResources().getDisplayMetrics().density) + 0.0f;
        }

        float textHeight = this.backgroundTextBounds.height();
        float backgroundTextWidth = requiredWidth;

        this.backgroundPath.rewind();
        // With centered alignment, x 0 and y equal to minus the bounds' center, the text outline
        // lands centered on the origin.
        this.backgroundPaint.getTextPath(this.backgroundText, 0, this.backgroundText.length(), 0.0f, -this.backgroundTextBounds.exactCenterY(), this.backgroundPath);

        // Cut a band for the inner text out of the background text.
        float maskWidth = this.backgroundTextBounds.width() + 8 * this.getContext().getResources().getDisplayMetrics().density;
        this.maskPath.rewind();
        // The band is the background width plus 8dp and as tall as the reference digits plus the
        // padding on each side, centered on the origin, so it cuts straight through the middle of
        // the background glyphs.
        this.maskPath.addRect(-maskWidth / 2.0f, -(referenceRect.height() / 2.0f + this.innerTextPaddingVertical), maskWidth / 2.0f, referenceRect.height() / 2.0f + this.innerTextPaddingVertical, Path.Direction.CW);
        this.backgroundPath.op(this.maskPath, Path.Op.DIFFERENCE);

        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        boolean shouldRequestLayout = true;
        // A new layout is needed only when the width or height is wrap-content (-2), since
        // otherwise the measured size does not depend on the text.
        if (layoutParams == null || (layoutParams.width != -2 && layoutParams.height != -2)) {
            shouldRequestLayout = false;
        }

        // Compared before the fields are overwritten, so an unchanged size only redraws.
        boolean sizeChanged = backgroundTextWidth != this.textWidth || textHeight != this.textHeight;
        this.textWidth = backgroundTextWidth;
        this.textHeight = textHeight;
        if (shouldRequestLayout && sizeChanged) {
            this.requestLayout();
        } else {
            this.invalidate();
        }
    }

    static {
        // Created once, when the class is first loaded.
        Companion = new MinimalistTextClockCompanion();
    }
}
