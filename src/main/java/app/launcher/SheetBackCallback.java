package app.launcher;

import androidx.activity.OnBackPressedCallback;

/**
 * The back key while a bottom sheet shows: it dismisses the sheet's dialog once. The callback
 * turns itself off when it runs, so a dispatcher that still holds it after the dismiss passes the
 * key on.
 */
public final class SheetBackCallback extends OnBackPressedCallback {
    public final SheetIcon sheet;
    public final DimSheetDialog dialog;

    public SheetBackCallback(SheetIcon sheet, DimSheetDialog dialog) {
        super(true);
        this.sheet = sheet;
        this.dialog = dialog;
    }

    @Override
    public void handleOnBackPressed() {
        setEnabled(false);
        if (!this.dialog.dismissRequested) {
            this.dialog.dismiss();
        }
    }
}
