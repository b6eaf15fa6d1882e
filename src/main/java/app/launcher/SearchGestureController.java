package app.launcher;

/**
 * The search's gesture component (not GestureController, the
 * home screen's gesture registry): while it is not enabled, its action runs the search page's
 * query again (DispatchingFunction's last case).
 */
public final class SearchGestureController {
    /** The search page the results are shown on. */
    public final ListingItemHost actionHost;
    /** Whether the gesture mode is on; off (the default) lets the action reload the query. */
    public boolean isEnabled;

    public SearchGestureController(ListingItemHost actionHost) {
        this.actionHost = actionHost;
    }
}
