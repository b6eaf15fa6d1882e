package app.launcher;

/** Told when the shown page's index changes. */
public interface PageChangeListener {
    void onIndexChanged(int newIndex);
}
