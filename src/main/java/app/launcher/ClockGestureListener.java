package app.launcher;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import dralalio.launcher.ataglance.clock.MinimalistTextClockView;

/**
 * A tap on the highlighted segment goes to the clock's click listener, a tap elsewhere to the
 * outside click listener.
 */
public final class ClockGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MinimalistTextClockView view;

    public ClockGestureListener(MinimalistTextClockView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        View.OnClickListener listener = view.highlightBounds.contains(e.getX(), e.getY())
                ? view.onClockClickListener : view.outsideClickListener;
        if (listener == null) {
            return false;
        }
        listener.onClick(view);
        return true;
    }
}
