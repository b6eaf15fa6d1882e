package app.launcher;

/** Tells whether a permission or special access that a feature needs has been granted. */
public interface AccessChecker {
    boolean isGranted();
}
