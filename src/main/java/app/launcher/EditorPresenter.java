package app.launcher;

/** Shows the theme editor's state; refresh re-reads it after another screen changed it. */
public interface EditorPresenter {
    void refresh();
}
