package app.launcher;

import android.view.View;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/** Snaps the home list to its items; with snap mode 0 the list does not snap. */
public final class HomeSnapHelper extends LinearSnapHelper {
    public final int snapMode;

    public HomeSnapHelper(int snapMode) {
        this.snapMode = snapMode;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return snapMode == 0 ? null : super.findSnapView(layoutManager);
    }
}
