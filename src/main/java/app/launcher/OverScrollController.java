/*
 * Runs a fling on an OverScroller. On overshoot it stops the fling, hands the signed velocity to
 * the listener and snaps the edge state to a bound. Callers set the bounds and velocityDirection,
 * then poll computeScroll, which returns the position while the fling runs and null otherwise.
 */
package app.launcher;

import android.content.Context;
import android.widget.OverScroller;

public final class OverScrollController {
    public float maxBound;
    public float minBound;
    public final EdgeState config;
    public final FlingUpdateListener listener;
    public final OverScroller scroller;
    public float velocityDirection;

    public OverScrollController(Context context, EdgeState edgeState, FlingUpdateListener linkTask) {
        this.config = edgeState;
        this.listener = linkTask;
        this.scroller = new OverScroller(context);
    }

    public final Float computeScroll() {
        // While the edge state is locked, computeScrollOffset is not called, so the fling does not
        // advance.
        if (!this.config.locked && this.scroller.computeScrollOffset()) {
            if (this.scroller.isOverScrolled()) {
                // For example, a speed of 1200 with a direction of -3 gives -1200.
                float signum = Math.signum(this.velocityDirection) * this.scroller.getCurrVelocity();
                this.scroller.forceFinished(true);
                this.listener.onOverScroll(signum);
                float currX = this.scroller.getCurrX();
                float minBoundary = this.minBound;
                float maxBoundary = this.maxBound;
                if (signum != 0.0F) {
                    this.config.velocity = signum;
                }
                // With bounds 0..1000, x 500 and velocity -1200 snap to 0, and zero velocity snaps
                // nowhere. Outside the bounds, the crossed bound wins.
                if (minBoundary <= currX && currX <= maxBoundary) {
                    if (signum != 0.0F) {
                        if (signum < 0.0F) {
                            this.config.onEdge(minBoundary);
                        } else if (signum > 0.0F) {
                            this.config.onEdge(maxBoundary);
                        }
                    }
                } else if (currX < minBoundary) {
                    this.config.onEdge(minBoundary);
                } else if (currX > maxBoundary) {
                    this.config.onEdge(maxBoundary);
                }
            }
            // A force-finished scroller makes this return null.
            if (!this.scroller.isFinished()) {
                return Float.valueOf(this.scroller.getCurrX());
            }
            return null;
        }
        return null;
    }
}
