package app.launcher;

import android.view.View;

/** A tile that can be swiped or tapped: its container views and what it allows. */
public interface MediaTileActions {
    View getSwipeContainer();

    boolean isSwipeEnabled();

    boolean isTapEnabled();

    View getContainer();
}
