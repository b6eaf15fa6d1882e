package app.launcher;

import android.graphics.Rect;
import android.view.View;

/**
 * A task posted to a view of the theme editor (ShowErrorAction 18 posts kind 10 250 ms after the
 * change): once the editor's layout has settled, the view is brought into sight, while the editor
 * still shows it.
 */
public final class NotifyTask implements Runnable {
    public final int kind;
    public final View view;
    public final ThemeEditorFragment fragment;

    public NotifyTask(int kind, View view, ThemeEditorFragment fragment) {
        this.kind = kind;
        this.view = view;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (!fragment.isAdded() || !view.isAttachedToWindow()) {
            return;
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), false);
    }
}
