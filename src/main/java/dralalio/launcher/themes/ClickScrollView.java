/*
 * Sorts each touch into the left edge zone, the right edge zone or elsewhere, using edgeZoneWidth
 * and the band between scrollAreaTop and scrollAreaBottom. A touch that lifts in an edge zone
 * without passing the paging touch slop, while scrolling is not locked, moves recyclerView one
 * position back or forward and updates currentPage. After such a tap, interceptingTouch stays set.
 * Later touches that start in an edge zone are then kept from children until they move past the
 * slop. At that point a rebuilt down event lets the children take the gesture from its start.
 */
package dralalio.launcher.themes;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.launcher.BaseListAdapter;
import app.launcher.ThemeSnapHelper;
import common.GestureHelper;
import common.ScrollListener;
import kotlin.math.MathKt;

/**
 * FrameLayout that scrolls its RecyclerView one page back or forward when the left or right
 * edge zone is tapped, i.e. touched and released without moving beyond the touch slop.
 */
public final class ClickScrollView extends FrameLayout {

    public final GestureHelper gestureHelper;
    public ScrollListener scrollListener = new ScrollListener(this);
    /**
     * Paging touch slop in pixels for this context's display; movement beyond it on either axis
     * ends a tap.
     */
    public final int touchSlop;

    public ClickScrollView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        touchSlop = ViewConfiguration.get(context).getScaledPagingTouchSlop();
        gestureHelper = new GestureHelper(0, this);
    }

    public RecyclerView recyclerView;
    /** Snaps the list to a page; set by the themes screen. */
    public ThemeSnapHelper snapHelper;
    /**
     * Changed here only one step at a time, and never below 0 or past the adapter's last index.
     */
    public int currentPage;
    public int edgeZoneWidth;
    public int scrollAreaTop;
    public int scrollAreaBottom;

    public boolean isScrollLocked;
    public boolean hasMoved;
    public boolean interceptingTouch;
    public final Point downPoint = new Point();

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        int x = MathKt.roundToInt(ev.getX());
        int y = MathKt.roundToInt(ev.getY());

        // 1 = outside the edge zones, 2 = left edge zone, 3 = right edge zone
        int target = 1;
        // Outside the vertical band a touch counts as elsewhere, even at the screen sides. With
        // width 1080 and edgeZoneWidth 100, x 50 is left and x 1000 is right. Because both tests
        // are strict, x 100 and x 980 fall in neither zone.
        if (y > scrollAreaBottom || y < scrollAreaTop) {
            target = 1;
        } else if (x < edgeZoneWidth) {
            target = 2;
        } else if (x > getWidth() - edgeZoneWidth) {
            target = 3;
        }

        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.set(x, y);
                hasMoved = false;
                // A down elsewhere clears the flag, but a down in an edge zone keeps whatever the
                // previous up left there.
                if (target == 1) {
                    interceptingTouch = false;
                }
                break;

            case MotionEvent.ACTION_MOVE:
                int moveX = x - downPoint.x;
                int moveY = y - downPoint.y;
                if (Math.abs(moveX) > touchSlop || Math.abs(moveY) > touchSlop) {
                    hasMoved = true;
                    if (interceptingTouch) {
                        // While intercepting, the children never received the real down. One is
                        // rebuilt at the stored down point with the original down time and sent to
                        // them before this move continues.
                        MotionEvent downEvent = MotionEvent.obtain(
                                ev.getDownTime(),
                                ev.getDownTime(),
                                MotionEvent.ACTION_DOWN,
                                downPoint.x,
                                downPoint.y,
                                0);
                        super.dispatchTouchEvent(downEvent);
                        // The obtained event comes from a shared pool and is returned once
                        // dispatched.
                        downEvent.recycle();
                        interceptingTouch = false;
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                boolean isEdgeTouch;
                // A touch that moved, or any touch while scrolling is locked, never pages.
                if (!hasMoved && !isScrollLocked) {
                    isEdgeTouch = target != 1;
                } else {
                    isEdgeTouch = false;
                }
                if (isEdgeTouch) {
                    if (target == 2 && currentPage > 0) {
                        RecyclerView view = this.recyclerView;
                        if (view == null) {
                            view = null;
                        }
                        int page = --currentPage;
                        view.smoothScrollToPosition(page);

                    } else if (target == 3) {
                        int page = this.currentPage;
                        RecyclerView view = this.recyclerView;
                        if (view == null) {
                            view = null;
                        }

                        RecyclerView.Adapter adapter = view.getAdapter();
                        // With no adapter lastIndex is 0, so the right zone advances only from a
                        // negative page. For example, 5 items give lastIndex 4, so page 4 stays
                        // put.
                        int lastIndex = adapter != null ? adapter.getItemCount() - 1 : 0;
                        if (page < lastIndex) {
                            RecyclerView scrollTarget = this.recyclerView;
                            if (scrollTarget == null) {
                                scrollTarget = null;
                            }

                            page = ++this.currentPage;
                            scrollTarget.smoothScrollToPosition(page);
                        }
                    }
                }

                // Set only after an edge tap, so the next edge-zone touches are held back from
                // children as described above.
                interceptingTouch = isEdgeTouch;
                break;
        }

        // Events outside the edge zones go to the children every time. Held edge events are
        // consumed here by returning true.
        if (!interceptingTouch || target == 1) {
            return super.dispatchTouchEvent(ev);
        }
        return true;
    }
}
