/*
 * A list layout manager that builds on the rubber-band list behaviour, turns off predictive item
 * animations, and lays out extra space at both ends only while overscrollEnabled is set.
 */
package dralalio.launcher.ui;

import android.content.Context;

import app.launcher.LongKeyMap;
import androidx.recyclerview.widget.RecyclerView;

public final class HomeListLayoutManager extends RubberBandListLayoutManager {
    public boolean overscrollEnabled;
    /** Set while the fast scrollbar moves the list. */
    public boolean fastScrolling;

    public HomeListLayoutManager(final Context context, final LongKeyMap scrollDelegate, final int orientation) {
        super(context, scrollDelegate, orientation);
    }

    @Override public boolean supportsPredictiveItemAnimations() { return false; }

    @Override public void calculateExtraLayoutSpace(final RecyclerView.State state, final int[] extraLayoutSpace) {
        // Both ends get the inherited extraSpace so items past each edge are laid out for
        // overscroll; with overscroll off, no extra space is laid out.
        final int offset = overscrollEnabled ? this.extraSpace : 0;
        extraLayoutSpace[0] = offset;
        extraLayoutSpace[1] = offset;
    }
}
