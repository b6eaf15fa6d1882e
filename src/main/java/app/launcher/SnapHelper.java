package app.launcher;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Snaps the content of an attached RecyclerView to a target view.
 */
public abstract class SnapHelper extends FlingListenerBase {
  /**
   * Finds a View that represents the current snap position.
   * @param layoutManager the layout manager to use
   * @return The View that can be the final snap.
   */
  public abstract View findSnapView(ScrollableLayoutManager layoutManager);

  /**
   * Creates a scroller to be used in the snapping implementation.
   * @param layoutManager the {@link ScrollableLayoutManager} to create the scroller for
   * @return the scroller which will handle the scrolling.
   */
  public abstract SnapScroller createScroller(ScrollableLayoutManager layoutManager);

  /**
   * Returns the position of the view that should be considered as the snap position.
   * @param layoutManager {@link ScrollableLayoutManager} instance to query for scrolling
   * @param velocityX fling velocity on the horizontal axis
   * @param velocityY fling velocity on the vertical axis
   * @return The final snap position.
   */
  public abstract int findTargetPosition(ScrollableLayoutManager layoutManager, int velocityX, int velocityY);

  /**
   * Calculates the distance that a given target view has to travel to reach the snap point.
   * @param layoutManager {@link ScrollableLayoutManager} instance to query for scrolling
   * @param targetView the view to snap
   * @return The array with 2 elements, the distance along the x and y axis respectively.
   */
  public abstract int[] calculateDistanceToFinalSnap(ScrollableLayoutManager layoutManager, View targetView);

  public final void attachToRecyclerView(RecyclerView recyclerView) {
    // Attaching the same view again is a no-op, so listeners are never registered twice.
    if (this.recyclerView == recyclerView) {
      return;
    }

    // The old view loses its scroll listener and fling listener before the new one is taken, so
    // two views never drive this helper.
    if (this.recyclerView != null) {
      ArrayList listeners = this.recyclerView.mScrollListeners;
      if (listeners != null) {
        listeners.remove(scrollListener);
      }
      this.recyclerView.setOnFlingListener(null);
    }

    this.recyclerView = recyclerView;
    if (this.recyclerView != null) {
      // Fails if the new view already has a fling listener, since only one can be set and it would
      // be overwritten.
      if (recyclerView.getOnFlingListener() != null) {
        throw new IllegalStateException("An instance of OnFlingListener already set.");
      }

      this.recyclerView.addOnScrollListener(scrollListener);
      this.recyclerView.setOnFlingListener(this);
      // A fresh scroller is built from the new view's context each time a view is attached.
      scroller = new Scroller(this.recyclerView.getContext(), new DecelerateInterpolator());
      // Snaps immediately so a view attached mid-position lands on a snap point without waiting
      // for a scroll.
      snapToTargetView();
    }
  }

  /**
   * Returns quietly when there is no view, layout manager or snap view, so it can run at any stage
   * of attachment.
   */
  public final void snapToTargetView() {
    if (recyclerView == null) {
      return;
    }
    ScrollableLayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager == null) {
      return;
    }
    View snapView = findSnapView(layoutManager);
    if (snapView == null) {
      return;
    }
    int[] snapDistance = calculateDistanceToFinalSnap(layoutManager, snapView);
    // Scrolling is skipped when both distances are zero, so an aligned view starts no scroll.
    if (snapDistance[0] != 0 || snapDistance[1] != 0) {
      // Integer.MIN_VALUE is passed as the duration instead of a fixed length.
      recyclerView.smoothScrollBy(snapDistance[0], snapDistance[1], null, -2147483648, false);
    }
  }

  public final ScrollListener scrollListener = new ScrollListener(this);
  public RecyclerView recyclerView;
  public Scroller scroller;
}
