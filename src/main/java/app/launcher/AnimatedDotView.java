/*
 * Drives and draws a bouncing-ball animation whose position and velocity live in the shared
 * DialLayout. On each Choreographer frame, doFrame moves the ball and reflects it off the side
 * edges. It stops the ball on trackRect or thumbRect through DialLayout.hitTest and moveHandle,
 * and marks the run finished once the ball leaves the screen. It reposts itself only while the run
 * is unfinished. onDraw reads the same state to paint both bars, the ball and its stepCount label,
 * and draws nothing after the run finishes.
 */
package app.launcher;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Choreographer;
import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.text.FontManager;
import dralalio.launcher.ui.HomeActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

/** Animates a ball bouncing between two rounded bars and draws a number inside the ball. */
public final class AnimatedDotView extends View implements Choreographer.FrameCallback {

    public final DialLayout state;
    public final Choreographer choreographer;
    public final Paint fillPaint;
    public final Paint textPaint;
    /**
     * Timestamp in nanoseconds of the previous frame, as passed in by Choreographer; doFrame
     * measures elapsed time against it.
     */
    public long lastFrameTime;
    public String lastText = "";
    /**
     * Offset from the ball centre to the text origin: first is x (minus half the drawn text
     * width), second is the baseline shift.
     */
    public Pair textOffset = new Pair(0f, 0f);

    public static final DotViewCompanion Companion = new DotViewCompanion();

    public AnimatedDotView(HomeActivity activity, DialLayout state, FontSource fontSource) {
        super(activity);
        this.state = state;
        this.choreographer = Choreographer.getInstance();
        this.fillPaint = new Paint();
        this.textPaint = new Paint();

        // The attribute order fixes the indices read below: 0 is the fill colour, 1 the shadow
        // colour, 2 the dark-wallpaper flag.
        TypedArray colors =
                activity.obtainStyledAttributes(
                        new int[] {
                            R.attr.onWallpaperColor,
                            R.attr.shadowOnWallpaperColor,
                            R.attr.isOnWallpaperDark
                        });
        try {
            TypedArrays.checkAttribute(colors, 0);
            int fillColor = colors.getColor(0, 0);
            fillPaint.setColor(fillColor);
            fillPaint.setStyle(Paint.Style.FILL);

            TypedArrays.checkAttribute(colors, 1);
            int shadowColor = colors.getColor(1, 0);
            // A fully transparent shadow colour means no shadow, so the shadow layer is skipped.
            if (Color.alpha(shadowColor) > 0) {
                fillPaint.setShadowLayer(
                        getResources().getInteger(R.integer.shadow_radius),
                        0f,
                        getResources().getInteger(R.integer.shadow_dy),
                        shadowColor);
            }

            TypedArrays.checkAttribute(colors, 2);
            boolean isWallpaperDark = colors.getBoolean(2, false);
            textPaint.setColor(isWallpaperDark ? Color.WHITE : Color.BLACK);
            textPaint.setAntiAlias(true);
            // fontSource must be a FontManager; any other implementation makes this cast throw
            // ClassCastException.
            FontRef fonts = ((FontManager) fontSource).currentFontSet;
            textPaint.setTypeface(
                    (fonts == null ? null : fonts).textStyle.typeface);
        } finally {
            colors.recycle();
        }
    }

    @Override
    public final void doFrame(long now) {
        // Elapsed nanoseconds since the previous frame; dividing by 1,000,000 below turns it into
        // milliseconds, so handleX and handleY are distances per millisecond.
        long dt = now - lastFrameTime;

        DialLayout s = state;
        RectF thumbRect = s.thumbRect;
        ClockWorkspace workspace = s.workspace;
        RectF trackRect = s.trackRect;

        if (!s.finished) {
            float dx = s.handleX * dt / 1000000f;
            float dy = s.handleY * dt / 1000000f;

            float leftEdge = s.tickLength;
            float rightEdge = s.width - leftEdge;

            // Bounce horizontally
            float nextX = s.halfWidth + dx;
            // The direction check flips velocity only while the ball moves toward that edge, so a
            // ball that is past the edge but already heading back is not reversed again.
            if (nextX < leftEdge && dx < 0) {
                workspace.dispatch(new DispatchTask(1));
                nextX = leftEdge;
                s.handleX = -s.handleX;
            } else if (nextX > rightEdge && dx > 0) {
                workspace.dispatch(new DispatchTask(1));
                nextX = rightEdge;
                s.handleX = -s.handleX;
            }
            s.halfWidth = nextX;

            // Check against track and thumb each step to avoid tunnelling
            int steps = (int) (float) Math.ceil(Math.abs(dy) / s.padding);
            float sy = dy / steps;
            for (int i = 0; i < steps; i++) {
                float newY = s.sectionHeight += sy;
                if (DialLayout.hitTest(
                        trackRect,
                        true,
                        s.halfWidth,
                        newY,
                        s.tickLength)) {
                    // Track contact parks the ball one radius below the track's centre line, then
                    // hands moveHandle the track's centre x.
                    s.sectionHeight = trackRect.centerY() + s.tickLength;
                    s.moveHandle(trackRect.centerX(), true);
                    break;
                } else if (DialLayout.hitTest(
                        thumbRect,
                        false,
                        s.halfWidth,
                        s.sectionHeight,
                        s.tickLength)) {
                    // Thumb contact parks the ball one radius above the thumb's centre line; break
                    // skips the remaining sub-steps.
                    s.sectionHeight = thumbRect.centerY() - s.tickLength;
                    s.moveHandle(thumbRect.centerX(), false);
                    break;
                }
            }

            // Vanish and return to original states if drops out of the
            // screen after collision detection.
            if (s.sectionHeight < -s.tickLength || s.sectionHeight > s.height + s.tickLength) {
                s.updateRects();
                s.halfWidth = s.width / 2f;
                s.sectionHeight = s.height / 3f;
                s.finished = true;
                workspace.dispatch(new TaskRunner2(29));
            }
        }

        lastFrameTime = now;
        invalidate();

        if (!s.finished) {
            choreographer.postFrameCallback(this);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Drops any pending frame callback so doFrame no longer runs for a detached view.
        choreographer.removeFrameCallback(this);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        DialLayout s = state;
        if (s.finished) {
            return;
        }

        RectF trackRect = s.trackRect;
        RectF thumbRect = s.thumbRect;

        // Track and thumb
        float radius = trackRect.height() / 2;
        canvas.drawRoundRect(trackRect, radius, radius, fillPaint);
        radius = thumbRect.height() / 2;
        canvas.drawRoundRect(thumbRect, radius, radius, fillPaint);

        // Draw the new handle
        float cx = s.halfWidth;
        float cy = s.sectionHeight;
        float cr = s.tickLength;
        canvas.drawCircle(cx, cy, cr, fillPaint);

        // Draw text inside the handle
        int quantizedProgress = s.stepCount;
        String text = String.valueOf(quantizedProgress);
        if (!Intrinsics.areEqual(text, lastText)) {
            lastText = text;

            // Cache text bounds
            float textSize = 2 * cr * 0.8f;
            textPaint.setTextSize(textSize);
            float textWidth = textPaint.measureText(text);
            // Shrinking scales the size by textSize / textWidth, so the width lands at textSize: a
            // 48-wide label at size 32 becomes size about 21.3 and width about 32. Either way,
            // textSize ends up holding the drawn width.
            if (textWidth > textSize) { // Too wide, shrink it
                textPaint.setTextSize(textSize / textWidth * textPaint.getTextSize());
            } else {
                textSize = textWidth;
            }
            Rect bounds = new Rect();
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            // Text bounds are relative to the baseline, so this shift centres the glyph box on cy;
            // top -20 and bottom 4 give 12 - 4 = 8.
            float baseLine = bounds.height() / 2f - bounds.bottom;
            textOffset = new Pair(-textSize / 2f, baseLine);
        }
        canvas.drawText(
                text,
                cx + ((Number) textOffset.getFirst()).floatValue(),
                cy + ((Number) textOffset.getSecond()).floatValue(),
                textPaint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        float density = getResources().getDisplayMetrics().density;
        state.initLayout(density, w, h);
    }
}
