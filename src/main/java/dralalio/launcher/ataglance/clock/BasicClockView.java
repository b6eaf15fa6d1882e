/*
 * Draws a single line of clock text centered or aligned inside its padding, sizing itself from the
 * text width and from the height of a digit-based bounds box rather than the text's own height.
 * Setters change the shared TextPaint and then call refreshTextBounds, updateTextMetrics or
 * updateShadow, so cached metrics stay in step with the paint before layout and drawing read them.
 * The shadow is chosen from the current text color each time the color changes, and onMeasure,
 * getBaseline and onDraw all place text with the same baselineOffset and leftover-space
 * arithmetic.
 */
package dralalio.launcher.ataglance.clock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import app.launcher.ColorCompat;
import app.launcher.TextShadow;
import common.PaintShadows;
import app.launcher.ThemeColors;
import app.launcher.TextMetrics;

import dralalio.launcher.R;
import kotlin.jvm.internal.Intrinsics;

public final class BasicClockView extends View {
    /**
     * Distance from the top of the digit bounds down to the baseline, found by negating the
     * bounds' top; drawing adds it to the top of the text box.
     */
    public float baselineOffset;
    public final TextShadow darkShadow;
    public int gravity;
    /**
     * How far ink reaches left of the drawing origin, kept at zero or above and added to the x
     * position so that ink is not clipped.
     */
    public float leftOffset;
    public final TextPaint paint;
    public final TextMetrics textBounds;
    /**
     * Padded width of the current text as computed by updateTextMetrics; onMeasure and onDraw both
     * read it.
     */
    public float textWidth;
    public final Rect measureBounds = new Rect();
    public CharSequence text = "";
    /**
     * Shadow currently set on the paint, kept so updateShadow only touches the paint when the
     * chosen shadow really changes.
     */
    public TextShadow appliedShadow = TextShadow.NONE;
    public TextShadow lightShadow = TextShadow.NONE;

    public BasicClockView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TextPaint textPaint = new TextPaint(1);
        textPaint.setSubpixelText(true);
        textPaint.density = getResources().getDisplayMetrics().density;
        this.paint = textPaint;
        this.textBounds = new TextMetrics();
        this.darkShadow = TextShadow.NONE;
        this.gravity = 8388627;
        this.paint.setTextSize(getResources().getDisplayMetrics().scaledDensity * 48.0f);
        this.paint.setColor(-16777216);
        int shadowColor = ColorCompat.getColor(context, R.color.shadow);
        // A zero shadow color resource means no shadow, so the resource radius and offsets are
        // read only when a color is present.
        setLightClockTextShadow(shadowColor != 0 ? new TextShadow(shadowColor, (float) getResources().getInteger(R.integer.shadow_radius), (float) getResources().getInteger(R.integer.shadow_dx), (float) getResources().getInteger(R.integer.shadow_dy)) : TextShadow.NONE);
        // Must run after the text size is set so the cached digit bounds and baseline offset match
        // the initial paint.
        refreshTextBounds();
    }

    public final CharSequence getText() {
        return this.text;
    }

    public final void setText(CharSequence value) {
        // Equal text is skipped to avoid needless relayout; a different length can change the
        // measured width, hence requestLayout as well as invalidate.
        if (!value.equals(this.text)) {
            this.text = value;
            updateTextMetrics();
            requestLayout();
            invalidate();
        }
    }

    public final void setTextColor(int value) {
        if (this.paint.getColor() != value) {
            this.paint.setColor(value);
            // The text color decides between dark and light shadow, so every color change re-picks
            // the shadow.
            updateShadow();
            invalidate();
        }
    }

    public final float getTextSizePixels() {
        return this.paint.getTextSize();
    }

    public final void setTextSizePixels(float value) {
        if (this.paint.getTextSize() != value) {
            this.paint.setTextSize(value);
            refreshTextBounds();
        }
    }

    public final int getTextColor() {
        return this.paint.getColor();
    }

    public final Typeface getTypeface() {
        return this.paint.getTypeface();
    }

    public final void setTypeface(Typeface value) {
        if (!Intrinsics.areEqual(this.paint.getTypeface(), value)) {
            this.paint.setTypeface(value);
            refreshTextBounds();
        }
    }

    public final int getGravity() {
        return this.gravity;
    }

    public final void setGravity(int value) {
        if (this.gravity != value) {
            this.gravity = value;
            invalidate();
        }
    }

    private final void setLightClockTextShadow(TextShadow value) {
        this.lightShadow = value;
        updateShadow();
    }

    public final void updateShadow() {
        TextPaint textPaint = this.paint;
        // Dark text uses the dark shadow, anything else the light clock shadow.
        TextShadow value = ThemeColors.isDark(textPaint.getColor()) ? this.darkShadow : this.lightShadow;
        if (!Intrinsics.areEqual(value, this.appliedShadow)) {
            this.appliedShadow = value;
            PaintShadows.applyShadow(textPaint, value);
            invalidate();
        }
    }

    /**
     * Size or typeface changes alter the digit bounds, so the baseline offset and text width are
     * both recomputed before relayout.
     */
    public final void refreshTextBounds() {
        TextMetrics metrics = this.textBounds;
        TextPaint paint = this.paint;
        metrics.measureDigits(paint);
        this.baselineOffset = -metrics.bounds.top;
        updateTextMetrics();
        requestLayout();
        invalidate();
    }

    public final void updateTextMetrics() {
        // Empty text has no width and no left overhang; onDraw also returns early in this case.
        if (this.text.length() == 0) {
            this.textWidth = 0.0f;
            this.leftOffset = 0.0f;
            return;
        }
        String text = this.text.toString();
        float width = this.paint.measureText(text);
        this.paint.getTextBounds(text, 0, text.length(), this.measureBounds);
        float left = -Math.min(0.0f, this.measureBounds.left);
        // Width covers both the advance and any ink past it: ink starting left of the origin
        // widens the box, ink running past the advance adds the overhang, and 0.5 rounds up. For
        // example, advance 100, bounds left -3 and right 104 give 100 + 3 + 4 + 0.5 = 107.5; a
        // positive bounds left is clamped to 0.
        this.textWidth = width + left + Math.max(0.0f, this.measureBounds.right - width) + 0.5f;
        this.leftOffset = left;
    }

    @Override // android.view.View
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Digit bounds are measured again here so the baseline offset and height reflect the paint
        // at measure time.
        TextMetrics metrics = this.textBounds;
        metrics.measureDigits(this.paint);
        this.baselineOffset = -metrics.bounds.top;
        int contentWidth = (int) Math.ceil(getPaddingLeft() + this.textWidth + getPaddingRight());
        // Height comes from the digit bounds rather than the actual text, so the view keeps the
        // same height whatever characters are shown.
        int contentHeight = (metrics.bounds.height() + getPaddingTop()) + getPaddingBottom();
        setMeasuredDimension(resolveSize(contentWidth, widthMeasureSpec), resolveSize(contentHeight, heightMeasureSpec));
    }

    @Override // android.view.View
    public int getBaseline() {
        float f;
        // Mirrors the vertical placement in onDraw so the reported baseline matches where text is
        // drawn. Example: measured height 100, padding 10 and 10, bounds height 50 give leftover
        // 30; a centered value gives 15, so the baseline is 10 + 15 + baselineOffset.
        float leftoverVertical = Math.max(0.0f, ((getMeasuredHeight() - getPaddingTop()) - getPaddingBottom()) - this.textBounds.bounds.height());
        int verticalGravity = this.gravity & 112;
        if (verticalGravity == 48) {
            f = 0.0f;
        } else if (verticalGravity == 80) {
            f = leftoverVertical;
        } else {
            f = leftoverVertical / 2.0f;
        }
        return (int) (getPaddingTop() + f + this.baselineOffset);
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        float xOffset;
        if (this.text.length() == 0) {
            return;
        }
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        // Despite its name this is the content height: view height minus both vertical paddings.
        float bottom = (getHeight() - getPaddingBottom()) - top;
        float leftoverHorizontal = Math.max(0.0f, (right - left) - this.textWidth);
        // Only the low three bits are compared: 3 gives no offset, 5 puts all leftover space on
        // the left, and other values split it evenly.
        int i = 7 & this.gravity;
        if (i != 3) {
            if (i == 5) {
                xOffset = leftoverHorizontal;
            } else if (i != 8388611) {
                if (i == 8388613) {
                    xOffset = leftoverHorizontal;
                } else {
                    xOffset = leftoverHorizontal / 2.0f;
                }
            } else {
                xOffset = 0.0f;
            }
        } else {
            xOffset = 0.0f;
        }
        float leftoverVertical = Math.max(0.0f, bottom - this.textBounds.bounds.height());
        int verticalGravity = this.gravity & 112;
        float f3;
        if (verticalGravity == 48) {
            f3 = 0.0f;
        } else if (verticalGravity == 80) {
            f3 = leftoverVertical;
        } else {
            f3 = leftoverVertical / 2.0f;
        }
        float yOffset = top + f3;
        // The x position adds leftOffset so ink left of the origin starts inside the padding; the
        // y position turns the box top into a baseline.
        canvas.drawText(this.text.toString(), (left + xOffset) + this.leftOffset, yOffset + this.baselineOffset, this.paint);
    }
}
