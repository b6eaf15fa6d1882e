package app.launcher;

/**
 * The swipe hint that the fast scroller draws beside the thumb while it is dragged: its size, the
 * controller it belongs to, whether it shows, the drawable and the theme it was tinted for, and
 * its animator.
 */
public final class PendingGestureHint {
    public float size;
    public Object controller;
    public boolean visible;
    public Object themeFlag;
    public Object drawable;
    public Object animator;
}
