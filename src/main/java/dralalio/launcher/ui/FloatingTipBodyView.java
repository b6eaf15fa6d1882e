/*
 * Draws a rounded card whose optional curved pointer sticks out of one side, by filling and then
 * stroking one shared Path. The constructor reads sizes, colours, a width cap and the pointer side
 * from resources and attributes. Then setPointerSide, onSizeChanged and onRtlPropertiesChanged
 * rebuild that path through updateOutline and the padding through updatePadding. Both methods work
 * from the resolved physical side, so a LEFT or RIGHT setting swaps under right-to-left layout.
 * The padding fields keep the caller's base padding, and the tip height is added on the pointer's
 * side so children sit inside the body rather than over the tip. Clipping to the outline is turned
 * on only when the outline feature flag is set.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import app.launcher.ClockAttrs;
import app.launcher.FeatureFlags;
import app.launcher.FloatingTipOutlineProvider;
import app.launcher.PointerSide;
import app.launcher.PointerSideSetting;
import app.launcher.ThemeColors;

import dralalio.launcher.R;

import kotlin.NoWhenBranchMatchedException;

public final class FloatingTipBodyView extends FrameLayout {
    public final Paint fillPaint;
    public final Paint strokePaint;
    public final float cornerRadius;
    public final float strokeWidth;
    /**
     * How far the pointer sticks out past the body edge, in pixels; it is also added to the
     * padding on that side.
     */
    public final float tipHeight;
    /**
     * Width of the pointer where it meets the body edge; half of it sets the x or y offsets of the
     * Bezier points.
     */
    public final float tipBaseWidth;
    public final float bezierHandleRatio;
    public final float bezierTipRatio;

    /**
     * Body rectangle without the tip, inset by half the stroke on every side; it is reused by
     * every updateOutline call.
     */
    public final RectF bounds = new RectF();
    public final Path outlinePath = new Path();
    /**
     * Scratch oval for the four corner arcs, reset before each arcTo.
     */
    public final RectF cornerBounds = new RectF();


    /**
     * Logical side as set by the caller; getResolvedPointerSide turns it into a physical side.
     */
    public PointerSideSetting pointerSide = PointerSideSetting.NONE;
    /**
     * Integer.MAX_VALUE means no cap, and onMeasure then leaves the width spec untouched.
     */
    public int maxWidth = Integer.MAX_VALUE;

    /**
     * Base padding without the pointer allowance; updatePadding adds tipHeight to one of these
     * four values.
     */
    public int paddingLeft;
    public int paddingTop;
    public int paddingRight;
    public int paddingBottom;

    public FloatingTipBodyView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);

        cornerRadius = getResources().getDimension(R.dimen.material24);
        strokeWidth = getResources().getDimension(R.dimen.stroke_width_card);
        final boolean outlineEnabled = FeatureFlags.outlineEnabled;

        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Scaled by screen density, so at density 3 the pointer is 156 px wide and 43.5 px tall.
        tipBaseWidth = metrics.density * 52f;
        tipHeight = metrics.density * 14.5f;
        bezierHandleRatio = 0.4090909f;
        bezierTipRatio = 0.3181818f;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(ThemeColors.resolveColor(context, R.attr.next_surface_bg, null, 6));

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        // With the flag on, the view also clips to its outline, and the stroke is drawn at twice
        // the card stroke width.
        strokePaint.setStrokeWidth(outlineEnabled ? strokeWidth * 2f : strokeWidth);
        strokePaint.setColor(ThemeColors.resolveColor(context, R.attr.next_surface_outline, null, 6));

        // FrameLayout skips onDraw by default, so without this call neither the fill nor the
        // stroke would appear.
        setWillNotDraw(false);
        setClipToOutline(outlineEnabled);
        setOutlineProvider(new FloatingTipOutlineProvider(this));

        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();

        if (attrs != null) {
            final TypedArray maxWidthAttrs = context.obtainStyledAttributes(
                attrs,
                new int[] { android.R.attr.maxWidth },
                0,
                0
            );
            // If the attribute is absent the default Integer.MAX_VALUE is kept, meaning no cap.
            maxWidth = maxWidthAttrs.getDimensionPixelSize(0, Integer.MAX_VALUE);
            maxWidthAttrs.recycle();

            final TypedArray pointerSideAttrs = context.obtainStyledAttributes(
                attrs,
                ClockAttrs.POINTER_SIDE,
                0,
                0
            );
            try {
                final int pointerSideIdx = pointerSideAttrs.getInt(0, 0);
                // During construction the width and height are still 0, so updateOutline returns
                // at once; the path is first built in onSizeChanged.
                setPointerSide(PointerSideSetting.byIndex.get(pointerSideIdx));
            } finally {
                pointerSideAttrs.recycle();
            }
        }
    }

    /**
     * Treats LEFT and RIGHT as start and end: under RTL a LEFT setting puts the pointer on the
     * right edge; TOP and BOTTOM never change.
     */
    private PointerSide getResolvedPointerSide() {
        return switch (pointerSide) {
            case NONE -> PointerSide.NONE;
            case TOP -> PointerSide.TOP;
            case BOTTOM -> PointerSide.BOTTOM;
            case LEFT -> (getLayoutDirection() == LAYOUT_DIRECTION_RTL) ? PointerSide.RIGHT : PointerSide.LEFT;
            case RIGHT -> (getLayoutDirection() == LAYOUT_DIRECTION_RTL) ? PointerSide.LEFT : PointerSide.RIGHT;
            default -> throw new NoWhenBranchMatchedException();
        };
    }

    /**
     * Traces the outline clockwise, starting just after the top-left corner: top edge, top-right
     * arc, right edge, bottom-right arc, bottom edge, bottom-left arc, left edge, top-left arc. A
     * zero width or height returns early and keeps the previous path. Example: w=200, h=100,
     * stroke 2, tipHeight 29, pointer TOP gives bounds (1, 30, 199, 99), and the tip apex is at
     * y=1.
     */
    public void updateOutline(final int w, final int h) {
        if (w == 0 || h == 0) {
            return;
        }

        // The stroke is centred on the path, so insetting by half its width keeps the whole stroke
        // inside the view.
        final float inset = strokeWidth / 2f;
        final PointerSide resolvedPointerSide = getResolvedPointerSide();
        final float topInset = inset + ((resolvedPointerSide == PointerSide.TOP) ? tipHeight : 0f);
        final float leftInset = inset + ((resolvedPointerSide == PointerSide.LEFT) ? tipHeight : 0f);
        final float rightInset = w - inset - ((resolvedPointerSide == PointerSide.RIGHT) ? tipHeight : 0f);
        final float bottomInset = h - inset - ((resolvedPointerSide == PointerSide.BOTTOM) ? tipHeight : 0f);
        bounds.set(leftInset, topInset, rightInset, bottomInset);

        outlinePath.reset();

        final float tipHalf = tipBaseWidth / 2f;
        // The centre is taken from the body bounds, so the pointer is centred on the body and not
        // on the whole view.
        final float cx = bounds.centerX();
        final float cy = bounds.centerY();

        // Start where the top-left corner ends
        outlinePath.moveTo(bounds.left + cornerRadius, bounds.top);

        // Top edge
        if (resolvedPointerSide == PointerSide.TOP) {
            // Each pointer is two mirrored cubics. The first goes from the base start to the apex
            // tipHeight out from the edge, with one control point on the edge and one level with
            // the apex. The second returns to the base end.
            outlinePath.lineTo(cx - tipHalf, bounds.top);
            outlinePath.cubicTo(
                cx - tipHalf * bezierHandleRatio, bounds.top,
                cx - tipHalf * bezierTipRatio, bounds.top - tipHeight,
                cx, bounds.top - tipHeight
            );
            outlinePath.cubicTo(
                cx + tipHalf * bezierTipRatio, bounds.top - tipHeight,
                cx + tipHalf * bezierHandleRatio, bounds.top,
                cx + tipHalf, bounds.top
            );
        }
        outlinePath.lineTo(bounds.right - cornerRadius, bounds.top);

        // Top-right corner
        cornerBounds.set(
            bounds.right - cornerRadius * 2,
            bounds.top,
            bounds.right,
            bounds.top + cornerRadius * 2
        );
        // forceMoveTo is false, so the arc joins the current point with a line; it sweeps 90
        // degrees clockwise from the top of the oval to its right side.
        outlinePath.arcTo(cornerBounds, -90f, 90f, false);

        // Right edge
        if (resolvedPointerSide == PointerSide.RIGHT) {
            outlinePath.lineTo(bounds.right, cy - tipHalf);
            outlinePath.cubicTo(
                bounds.right, cy - tipHalf * bezierHandleRatio,
                bounds.right + tipHeight, cy - tipHalf * bezierTipRatio,
                bounds.right + tipHeight, cy
            );
            outlinePath.cubicTo(
                bounds.right + tipHeight, cy + tipHalf * bezierTipRatio,
                bounds.right, cy + tipHalf * bezierHandleRatio,
                bounds.right, cy + tipHalf
            );
        }
        outlinePath.lineTo(bounds.right, bounds.bottom - cornerRadius);

        // Bottom-right corner
        cornerBounds.set(
            bounds.right - cornerRadius * 2,
            bounds.bottom - cornerRadius * 2,
            bounds.right,
            bounds.bottom
        );
        outlinePath.arcTo(cornerBounds, 0f, 90f, false);

        // Bottom edge
        if (resolvedPointerSide == PointerSide.BOTTOM) {
            // The bottom edge runs right to left, so here the pointer begins at cx + tipHalf and
            // its offsets go from plus to minus.
            outlinePath.lineTo(cx + tipHalf, bounds.bottom);
            outlinePath.cubicTo(
                cx + tipHalf * bezierHandleRatio, bounds.bottom,
                cx + tipHalf * bezierTipRatio, bounds.bottom + tipHeight,
                cx, bounds.bottom + tipHeight
            );
            outlinePath.cubicTo(
                cx - tipHalf * bezierTipRatio, bounds.bottom + tipHeight,
                cx - tipHalf * bezierHandleRatio, bounds.bottom,
                cx - tipHalf, bounds.bottom
            );
        }
        outlinePath.lineTo(bounds.left + cornerRadius, bounds.bottom);

        // Bottom-left corner
        cornerBounds.set(
            bounds.left,
            bounds.bottom - cornerRadius * 2,
            bounds.left + cornerRadius * 2,
            bounds.bottom
        );
        outlinePath.arcTo(cornerBounds, 90f, 90f, false);

        // Left edge
        if (resolvedPointerSide == PointerSide.LEFT) {
            // The left edge runs bottom to top, so the pointer begins below the centre at cy +
            // tipHalf.
            outlinePath.lineTo(bounds.left, cy + tipHalf);
            outlinePath.cubicTo(
                bounds.left, cy + tipHalf * bezierHandleRatio,
                bounds.left - tipHeight, cy + tipHalf * bezierTipRatio,
                bounds.left - tipHeight, cy
            );
            outlinePath.cubicTo(
                bounds.left - tipHeight, cy - tipHalf * bezierTipRatio,
                bounds.left, cy - tipHalf * bezierHandleRatio,
                bounds.left, cy - tipHalf
            );
        }
        outlinePath.lineTo(bounds.left, bounds.top + cornerRadius);

        // Top-left corner
        cornerBounds.set(
            bounds.left,
            bounds.top,
            bounds.left + cornerRadius * 2,
            bounds.top + cornerRadius * 2
        );
        outlinePath.arcTo(cornerBounds, 180f, 90f, false);

        outlinePath.close();
        // Makes the view ask its outline provider again, so clipping and shadows follow the new
        // shape.
        invalidateOutline();
    }

    public PointerSideSetting getPointerSide() {
        return pointerSide;
    }

    @Override
    public void onDraw(final Canvas canvas) {
        // The fill goes first so the stroke is painted over its edge.
        canvas.drawPath(outlinePath, fillPaint);
        canvas.drawPath(outlinePath, strokePaint);
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int adjustedWidthMeasureSpec = widthMeasureSpec;

        // An EXACTLY spec is left alone. An UNSPECIFIED spec, or any other spec wider than
        // maxWidth, is capped to AT_MOST maxWidth.
        if (maxWidth != Integer.MAX_VALUE) {
            final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            if (widthMode != MeasureSpec.EXACTLY) {
                final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
                if (widthMode == MeasureSpec.UNSPECIFIED || widthSize > maxWidth) {
                    adjustedWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.AT_MOST);
                }
            }
        }

        // Only the width spec is changed. With maxWidth 600, AT_MOST 1080 becomes AT_MOST 600,
        // while AT_MOST 400 passes through unchanged.
        super.onMeasure(adjustedWidthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onRtlPropertiesChanged(final int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        // A direction change can swap a LEFT or RIGHT pointer to the other edge, so both the
        // padding and the path must be rebuilt.
        updatePadding();
        updateOutline(getWidth(), getHeight());
    }

    @Override
    public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateOutline(w, h);
    }

    public void updatePadding() {
        // The fractional tip height is truncated, so 43.5 px of pointer reserves 43 px of padding.
        // super.setPadding is called so the base padding fields are not overwritten.
        final int arrowSize = (int) tipHeight;
        final PointerSide resolvedPointerSide = getResolvedPointerSide();
        super.setPadding(
            paddingLeft + ((resolvedPointerSide == PointerSide.LEFT) ? arrowSize : 0),
            paddingTop + ((resolvedPointerSide == PointerSide.TOP) ? arrowSize : 0),
            paddingRight + ((resolvedPointerSide == PointerSide.RIGHT) ? arrowSize : 0),
            paddingBottom + ((resolvedPointerSide == PointerSide.BOTTOM) ? arrowSize : 0)
        );
    }

    @Override
    public void setPadding(final int left, final int top, final int right, final int bottom) {
        // Values set by callers become the base padding, and the pointer allowance is added again
        // on top of them.
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        updatePadding();
    }

    public void setPointerSide(final PointerSideSetting side) {
        // An unchanged side returns early, which avoids a needless relayout and redraw.
        if (pointerSide == side) {
            return;
        }
        pointerSide = side;
        updatePadding();
        updateOutline(getWidth(), getHeight());
        // The padding changed, so the children need to be measured again.
        requestLayout();
        invalidate();
    }
}
