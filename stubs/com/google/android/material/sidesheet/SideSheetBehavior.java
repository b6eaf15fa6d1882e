// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior, which the material library
// version used here (1.4.0) lacks: a CoordinatorLayout behavior that keeps the sheet's state. The drag
// helper keeps the library's field name; the hide step is named for what it does.
package com.google.android.material.sidesheet;

import android.view.View;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.customview.widget.ViewDragHelper;

public class SideSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public static final int STATE_SETTLING = 2, STATE_EXPANDED = 3, STATE_HIDDEN = 5;
    /** The drag helper; none until a drag starts. */
    public ViewDragHelper viewDragHelper;
    private int state = STATE_HIDDEN;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** Dismisses the sheet: hides the view and ends in the hidden state. */
    public void hideSheet(View sheet) {
        sheet.setVisibility(View.GONE);
        state = STATE_HIDDEN;
    }
}
