package app.launcher;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/** The Pro purchase screen's list of plans; a tapped plan starts its purchase in activity. */
public class PurchaseOptionsAdapter {
    public final PurchaseProActivity activity;

    public PurchaseOptionsAdapter(PurchaseProActivity activity) {
        this.activity = activity;
    }
}
