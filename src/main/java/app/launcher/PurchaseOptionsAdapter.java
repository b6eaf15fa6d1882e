package app.launcher;

import android.view.View;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/** The Pro purchase screen's list of plans; a tapped plan starts its purchase in activity. */
public class PurchaseOptionsAdapter {
    public final PurchaseProActivity activity;

    public PurchaseOptionsAdapter(PurchaseProActivity activity) {
        this.activity = activity;
    }

    /** Shows option on view: a tap on it buys the option's product (SwitchedFunction 27). */
    public void bind(View view, PurchaseOption option) {
        SwitchedFunction click = new SwitchedFunction(27, this);
        view.setOnClickListener(v -> click.invoke(v, option));
    }
}
