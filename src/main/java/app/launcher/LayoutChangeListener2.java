package app.launcher;

import android.graphics.Rect;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Waits for the first layout of a settings list, then moves it below the toolbar: the top padding
 * grows by the toolbar height and rows are clipped from halfway down the toolbar.
 */
public final class LayoutChangeListener2 implements View.OnLayoutChangeListener {
    public final SettingsScreen screen;
    public final RecyclerView recyclerView;
    public final int kind;

    public LayoutChangeListener2(SettingsScreen screen, RecyclerView recyclerView, int kind) {
        this.screen = screen;
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Runs once: the padding must not be added again on later layouts.
        v.removeOnLayoutChangeListener(this);
        int height = screen.toolbarBackground.getHeight();
        recyclerView.setClipBounds(new Rect(0, height / 2, recyclerView.getWidth(), Integer.MAX_VALUE));
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop() + height,
                recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
        // Posted: a layout asked for from a layout callback is dropped, which left the rows where they
        // stood before the padding, the first one under the toolbar.
        recyclerView.post(() -> recyclerView.scrollToPosition(0));
    }
}
