package app.launcher;

/** Knows which launcher page the user sees, or null while none is. */
public interface PageVisibilityTracker {
    Page getVisiblePage();
}
