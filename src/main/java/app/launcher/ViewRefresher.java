package app.launcher;

/** Something shown that can draw itself again with fresh data. */
public interface ViewRefresher {
    void refresh();
}
