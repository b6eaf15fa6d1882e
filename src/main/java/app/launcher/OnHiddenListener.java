package app.launcher;

/** Told when a hide animation has ended and the view is hidden. */
public interface OnHiddenListener {
    void onHidden();
}
