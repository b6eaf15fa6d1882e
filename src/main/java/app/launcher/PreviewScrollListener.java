package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lifts a preview list's root view (ThemeViewHolderWrapper.view) while the list is scrolled away
 * from its top, and lays it flat again at the top (LauncherAction 11). The lift (4 px) is chosen.
 */
public final class PreviewScrollListener extends RecyclerView.OnScrollListener {
    public final ThemeViewHolderWrapper wrapper;

    public PreviewScrollListener(ThemeViewHolderWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.wrapper.view.setTranslationZ(recyclerView.canScrollVertically(-1) ? 4f : 0f);
    }
}
