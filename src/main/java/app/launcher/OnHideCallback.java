package app.launcher;

/** Told when a floating button is about to hide. */
public interface OnHideCallback {
    void onHide();
}
