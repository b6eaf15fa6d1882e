/*
 * Watches a view's layout changes and, only when its width or height differs from the previous
 * layout, posts a RelayoutTask built with code 7 and the carousel layout manager.
 */
package app.launcher;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager carouselLayoutManager) {
        this.layoutManager = carouselLayoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Only relayout when the size actually changed
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            // Posting queues the task to run on the view's thread after this callback returns,
            // rather than inside the layout pass now in progress.
            view.post(new RelayoutTask(7, this.layoutManager));
        }
    }
}
