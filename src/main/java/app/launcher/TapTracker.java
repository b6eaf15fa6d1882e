package app.launcher;

/**
 * Tells single taps from double taps: onTap runs the double-tap action when the tap came within
 * the double-tap window of the one before, else the single-tap action.
 */
public final class TapTracker {
    public final Runnable onSingleTap;
    public final Runnable onDoubleTap;
    public long lastUpTime;
    public boolean withinDoubleTap;

    public TapTracker(Runnable onSingleTap, Runnable onDoubleTap) {
        this.onSingleTap = onSingleTap;
        this.onDoubleTap = onDoubleTap;
    }

    public final void onTap() {
        (withinDoubleTap ? onDoubleTap : onSingleTap).run();
    }
}
