/*
 * Extends NestedScrollBase with an onNestedScroll variant that also receives a consumed array.
 */
package app.launcher;

import android.view.View;

public interface NestedScrollListener extends NestedScrollBase {
    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
