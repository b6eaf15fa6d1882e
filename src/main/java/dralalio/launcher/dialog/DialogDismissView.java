/*
 * Invisible view that consumes every touch and calls performClick only for a tap. A tap means the
 * finger lifts without having moved farther than the system touch slop on either axis since it
 * went down.
 */
package dralalio.launcher.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class DialogDismissView extends View {
    public final float touchSlop;
    public float downX;
    public float downY;
    /**
     * Set on each down, cleared once movement exceeds touchSlop, and read on up to decide whether
     * to click.
     */
    public boolean pressed;

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                this.downX = event.getX();
                this.downY = event.getY();
                this.pressed = true;
                // Returning true for down is what makes the view receive the move and up events
                // that follow.
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // The axes are checked separately, not by distance. With a slop of 16, moving 12
                // on x and 12 on y still counts as a tap, while 17 on x alone cancels it.
                if (Math.abs(event.getX() - this.downX) > touchSlop ||
                        Math.abs(event.getY() - this.downY) > touchSlop) {
                    this.pressed = false;
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (this.pressed) {
                    performClick();
                }
                return true;
            }
            default:
                return true;
        }
    }

    public DialogDismissView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        ViewConfiguration config = ViewConfiguration.get(context);
        this.touchSlop = config.getScaledTouchSlop();
        setWillNotDraw(true);
    }
}
