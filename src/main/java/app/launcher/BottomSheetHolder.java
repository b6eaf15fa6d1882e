package app.launcher;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Follows a DimSheetDialog's bottom sheet: the dim view fades with the sheet between hidden and
 * collapsed; a sheet that settles in view (expanded or collapsed) has finished showing; a hidden
 * sheet leaves the screen (a swipe down dismisses the dialog).
 */
public final class BottomSheetHolder extends BottomSheetBehavior.BottomSheetCallback {
    public final DimSheetDialog header;
    public final SheetIcon content;
    public final BottomSheetBehavior sheetBehavior;

    public BottomSheetHolder(DimSheetDialog dimSheetDialog, SheetIcon sheetIcon, BottomSheetBehavior bottomSheetBehavior) {
        this.header = dimSheetDialog;
        this.content = sheetIcon;
        this.sheetBehavior = bottomSheetBehavior;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        DimSheetDialog dialog = this.header;
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            if (!dialog.dismissRequested) {
                // Swiped away: the sheet is already hidden, so dismiss removes it at once.
                dialog.dismiss();
            } else if (!dialog.dismissed) {
                dialog.completeDismiss();
            }
        } else if ((newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED) && dialog.showing) {
            dialog.beginHide();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
        // slideOffset runs from -1 (hidden) to 0 (collapsed) and on to 1 (expanded).
        this.header.dimView.setAlpha(Math.max(0.0f, Math.min(1.0f, 1.0f + slideOffset)));
    }
}
