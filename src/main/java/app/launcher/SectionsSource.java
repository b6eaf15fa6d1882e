package app.launcher;

/**
 * The home list's fast-scroll sections as the scrollbar reads them: the list's height, the
 * selected section, the insets to keep free and how far up from the bottom the list's padding
 * reaches; listeners are told of changes.
 */
public class SectionsSource implements NodeChange {
    public final ListenerList listeners = new ListenerList();
    public final HandleController handleController = new HandleController();
    public int viewHeight;
    public int selectedIndex;
    public ScrollMetrics metrics = new ScrollMetrics(0, 0, 0, 0);

    /** The bottom padding: topPaddingLimit pixels above the list's bottom take no drag. */
    public static final class HandleController {
        public int topPaddingLimit;
    }
}
