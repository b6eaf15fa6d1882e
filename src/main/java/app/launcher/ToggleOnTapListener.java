/*
 * Gesture listener that reacts to a single tap by handing its stored container, secondary view,
 * scroll view and image view to the ChangelogVideoFragment's updateExpandState.
 */
package app.launcher;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

public final class ToggleOnTapListener extends GestureDetector.SimpleOnGestureListener {
    public final ChangelogVideoFragment handler;
    public final View container;
    public final View secondaryView;
    public final NestedScrollView scrollView;
    public final ImageView imageView;

    public ToggleOnTapListener(ChangelogVideoFragment changelogVideoFragment, View view, View view2, NestedScrollView nestedScrollView, ImageView imageView) {
        this.handler = changelogVideoFragment;
        this.container = view;
        this.secondaryView = view2;
        this.scrollView = nestedScrollView;
        this.imageView = imageView;
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // container must be a ConstraintLayout, or this cast throws ClassCastException.
        this.handler.updateExpandState((ConstraintLayout) this.container, this.secondaryView, this.scrollView, this.imageView);
        // Returning true marks the tap as consumed.
        return true;
    }
}
