package app.launcher;

/** A layer shown over the home screen that makes it inactive while it is up. */
public enum ScreenLayer {
    /** A fragment on the home activity's back stack. */
    FRAGMENT
}
