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

    /** The themes run left to right in every language: the gallery's edge zones page back on the left and forward on the right. */
    @Override
    protected boolean isLayoutRTL() {
        return false;
    }
}
