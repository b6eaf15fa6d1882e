package app.launcher;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/** What the home tiles are built with: the source of the items they show. */
public final class TileHost {
    public final ItemSource itemSource;

    public TileHost(ItemSource itemSource) {
        this.itemSource = itemSource;
    }

    /**
     * Passes a touch that reached the grid itself (no tile took it) to the tile under the finger,
     * in the tile's own coordinates. Touches on the grid's empty space go nowhere.
     */
    public final boolean onTouch(View view, MotionEvent event) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup grid = (ViewGroup) view;
        float x = event.getX();
        float y = event.getY();
        for (int i = grid.getChildCount() - 1; i >= 0; i--) {
            View tile = grid.getChildAt(i);
            if (tile.getVisibility() != View.VISIBLE) {
                continue;
            }
            float left = tile.getLeft() + tile.getTranslationX();
            float top = tile.getTop() + tile.getTranslationY();
            if (x >= left && x <= left + tile.getWidth() && y >= top && y <= top + tile.getHeight()) {
                MotionEvent local = MotionEvent.obtain(event);
                local.offsetLocation(-left, -top);
                try {
                    return tile.dispatchTouchEvent(local);
                } finally {
                    local.recycle();
                }
            }
        }
        return false;
    }
}
