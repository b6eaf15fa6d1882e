/*
 * Runs one of three actions on a RecyclerView, chosen by the int given as id. 0 smoothly scrolls
 * to the first position, 1 applies pending adapter updates, and any other value notifies the item
 * animator callback and clears the posted-runner flag.
 */
package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerViewRunnable implements Runnable {
    public final RecyclerView recyclerView;
    public final int mode;

    public RecyclerViewRunnable(RecyclerView recyclerView, int id) {
        this.mode = id;
        this.recyclerView = recyclerView;
    }

    @Override
    public void run() {
        switch(this.mode) {
            case 0:
                this.recyclerView.smoothScrollToPosition(0);
                break;
            case 1:
                // Acts only once the first layout is complete and no layout is already pending.
                if ((this.recyclerView.mFirstLayoutComplete) && (!this.recyclerView.isLayoutRequested())) {
                    // A detached or layout-suppressed view cannot apply updates now, so a full
                    // layout is requested instead.
                    if (!this.recyclerView.isAttachedToWindow()) {
                        this.recyclerView.requestLayout();
                    } else if (this.recyclerView.isLayoutSuppressed()) {
                        this.recyclerView.requestLayout();
                    } else {
                        this.recyclerView.consumePendingUpdateOperations();
                    }
                }
                break;
            default:
                ItemAnimatorCallback callback = this.recyclerView.mItemAnimator;
                if (callback != null) {
                    callback.onFinished();
                }

                // The flag is cleared even when no animator callback is set.
                this.recyclerView.mPostedAnimatorRunner = false;
        }
    }
}
