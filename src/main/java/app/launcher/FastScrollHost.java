package app.launcher;

/**
 * The screen that holds the home list and its fast scrollbar: told when a drag starts or ends,
 * refreshed when a section has no row yet.
 */
public abstract class FastScrollHost {
    public HostState hostState;
    public SessionHolder session;
    public boolean shouldAnimate;

    public abstract void setDragging(Object scrollbar, boolean dragging);

    public abstract void refresh();
}
