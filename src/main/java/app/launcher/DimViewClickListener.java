package app.launcher;

import android.view.View;

/** A tap on the dimmed background outside a bottom sheet dismisses the sheet (once). */
public final class DimViewClickListener implements View.OnClickListener {
    public final DimSheetDialog dialog;

    public DimViewClickListener(DimSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!dialog.dismissRequested) {
            dialog.dismiss();
        }
    }
}
