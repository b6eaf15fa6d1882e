package dralalio.launcher.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A linear list manager tied to a rubber-band container that stretches when the list is pulled past its ends. */
public class RubberBandListLayoutManager extends LinearLayoutManager {
    public final Object scrollDelegate;
    /** Space laid out beyond the visible area on each side while the list may be overscrolled. */
    public int extraSpace;

    public RubberBandListLayoutManager(Context context, Object scrollDelegate, int orientation) {
        super(context, orientation, false);
        this.scrollDelegate = scrollDelegate;
    }
}
