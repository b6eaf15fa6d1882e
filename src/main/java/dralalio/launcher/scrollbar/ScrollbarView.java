package dralalio.launcher.scrollbar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import app.launcher.FastScrollController;
import dralalio.launcher.ui.RubberBandLayout;

/**
 * Hosts the home list and its fast scrollbar: paints the scrollbar's sections over the list and,
 * while enabled, lets the scrollbar take the touches it handles. Pulled past its ends, the list
 * stretches as in a rubber band layout.
 */
public final class ScrollbarView extends RubberBandLayout {
    public FastScrollController scrollbar;
    public boolean scrollbarEnabled = true;
    /** Insets the scrollbar keeps clear of; dirtyFlags bit 1 marks a new top, bit 2 a new bottom. */
    public int topInset;
    public int bottomInset;
    public boolean hasTopInset;
    public boolean hasBottomInset;
    public int dirtyFlags;

    public ScrollbarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // FrameLayout skips draw() by default, so without this the sections would never be
        // painted.
        setWillNotDraw(false);
    }

    @Override public final void draw(Canvas canvas) {
        super.draw(canvas);
        dirtyFlags = 0;
        if (scrollbar != null && scrollbarEnabled) scrollbar.drawSections(canvas);
    }

    @Override public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (scrollbar != null) scrollbar.onSectionSelected(w);
    }

    @Override public final boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollbar != null && scrollbarEnabled && scrollbar.handleTouch(event);
    }

    @Override public final boolean onTouchEvent(MotionEvent event) {
        return scrollbar != null && scrollbarEnabled && scrollbar.handleTouch(event);
    }

    public final void setScrollbar(FastScrollController scrollbar) {
        this.scrollbar = scrollbar;
        if (scrollbar != null && getWidth() > 0) scrollbar.onSectionSelected(getWidth());
        invalidate();
    }

    public final void setScrollbarEnabled(boolean enabled) {
        this.scrollbarEnabled = enabled;
        invalidate();
    }

    /** Moves the scrollbar's offset from startValue to endValue while active, redrawing the view. */
    public final class OffsetAnimator {
        public float startValue;
        public float endValue;
        public boolean active;
        private ValueAnimator animator;

        public void restart() {
            if (animator != null) {
                animator.cancel();
            }
            animator = ValueAnimator.ofFloat(startValue, endValue);
            animator.addUpdateListener(a -> {
                if (active) {
                    currentOffset = (float) a.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }
    }

    /** The offset the scrollbar rests at, and where it is drawn now. */
    public float defaultOffset;
    public float currentOffset;
    public final OffsetAnimator offsetAnimator = new OffsetAnimator();
}
