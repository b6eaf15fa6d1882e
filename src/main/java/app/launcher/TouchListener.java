package app.launcher;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Passes a view's touches through a gesture detector and leaves them to the view as well, so the
 * detector sees taps while the view still scrolls.
 */
public final class TouchListener implements View.OnTouchListener {
    public final int mode;
    public final GestureDetector detector;
    public final Object owner;

    public TouchListener(int mode, GestureDetector detector, Object owner) {
        this.mode = mode;
        this.detector = detector;
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        return false;
    }
}
