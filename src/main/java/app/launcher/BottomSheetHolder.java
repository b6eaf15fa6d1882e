package app.launcher;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetHolder {
    public final DimSheetDialog header;
    public final SheetIcon content;
    public final BottomSheetBehavior sheetBehavior;

    public BottomSheetHolder(DimSheetDialog dimSheetDialog, SheetIcon sheetIcon, BottomSheetBehavior bottomSheetBehavior) {
        this.header = dimSheetDialog;
        this.content = sheetIcon;
        this.sheetBehavior = bottomSheetBehavior;
    }
}
