/*
 * One touch listener whose kind decides how the target is cast and where each event goes: to a
 * grid controller's two touch handlers, a gesture detector, a tap tracker, or a grid item holder
 * that may start a drag. Every branch returns false, so the view's own onTouchEvent still runs
 * after this listener. The drag branch reads the shared activity list under the tracker's lock. It
 * then resets the drag helper's velocity tracker and offsets before selecting the item.
 */
package app.launcher;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;

public final class MultiTouchListener implements View.OnTouchListener
{
    /**
     * Picks the branch in onTouch: 0, 1 and 2 have their own cases and any other value falls to
     * the grid controller case, so target must be of the type that branch casts to or a
     * ClassCastException is thrown.
     */
    public final int kind;

    public final Object target;

    public MultiTouchListener(int kind, final Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        switch (this.kind) {
            default:
                // Both handlers get every event, the edge effect handler first, and neither can
                // consume it here.
                final HomeGridController gridController = (HomeGridController)this.target;
                gridController.edgeEffectController.onTouch(view, motionEvent);
                gridController.cellSizer.onTouch(view, motionEvent);
                return false;
            case 2:
                ((GestureDetector)this.target).onTouchEvent(motionEvent);
                return false;
            case 1:
                final TapTracker tapTracker = (TapTracker)this.target;
                // Action 1 is ACTION_UP. The gap since the previous up decides the double-tap
                // flag: ups at 1000 and 1200 ms give 200, so the flag stays true for onTap, while
                // a gap over 300 ms, or a negative one, clears it first. The flag is set again and
                // the time recorded after onTap, so the next tap is measured against this one.
                if (motionEvent.getAction() == 1) {
                    final long n = SystemClock.uptimeMillis() - tapTracker.lastUpTime;
                    if (n < 0L || n > 300L) {
                        tapTracker.withinDoubleTap = false;
                    }
                    tapTracker.onTap();
                    tapTracker.withinDoubleTap = true;
                    tapTracker.lastUpTime = SystemClock.uptimeMillis();
                }
                return false;
            case 0:
                final ItemHolder itemHolder = (GridItemHolder)this.target;
                // Action 0 is ACTION_DOWN, so a drag is only considered when the first finger goes
                // down.
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                HomeActivity homeActivity = null;
                // The list is walked while holding the tracker's monitor. If no activity
                // qualifies, homeActivity stays null and the touch is ignored.
                synchronized (ActivityTracker.instance) {
                    final WeakActivityList activityList = ActivityTracker.activities;
                    final WeakListIterator iterator = new WeakListIterator(activityList);
                    // first live home activity that is at least started
                    while (iterator.hasNext()) {
                        final Object obj = ((WeakReference)iterator.next()).get();
                        HomeActivity homeActivity2;
                        if (obj instanceof HomeActivity) {
                            homeActivity2 = (HomeActivity)obj;
                        }
                        else {
                            homeActivity2 = null;
                        }
                        if (homeActivity2 == null || homeActivity2.isFinishing()) {
                            continue;
                        }
                        if (homeActivity2.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            homeActivity = homeActivity2;
                            break;
                        }
                    }
                }
                if (homeActivity != null) {
                    final HomeGridController homeGridController = homeActivity.gridController;
                    // With no grid controller yet, the touch does nothing.
                    if (homeGridController != null) {
                        final DragTouchHelper snapHelper = homeGridController.snapHelper;
                        // In ItemTouchHelper movement flags the drag directions sit in bits 16 to
                        // 23, so after relative directions are resolved for the layout direction,
                        // masking with 0xFF0000 tests for any drag direction.
                        final ItemTouchHelper.Callback callback = snapHelper.callback;
                        final RecyclerView recyclerView = snapHelper.recyclerView;
                        // only start a drag when the item allows dragging
                        if ((callback.convertToAbsoluteDirection(callback.getMovementFlags(recyclerView, itemHolder), recyclerView.getLayoutDirection()) & 0xFF0000) != 0x0) {
                            // The holder's view must be a direct child of the helper's
                            // RecyclerView; a detached or reparented view is not selected.
                            if (itemHolder.view.getParent() == snapHelper.recyclerView) {
                                // A fresh tracker and zeroed dx and dy start the drag with no
                                // leftover motion; the 2 passed to select matches
                                // ItemTouchHelper.ACTION_STATE_DRAG.
                                final VelocityTracker velocityTracker = snapHelper.velocityTracker;
                                if (velocityTracker != null) {
                                    velocityTracker.recycle();
                                }
                                snapHelper.velocityTracker = VelocityTracker.obtain();
                                snapHelper.dy = (snapHelper.dx = 0.0f);
                                snapHelper.select(itemHolder, 2);
                            }
                        }
                    }
                }
                return false;
        }
    }
}
