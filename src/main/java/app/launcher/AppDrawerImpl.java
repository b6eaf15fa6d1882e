package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

/** Opens the pro upgrade screen growing out of the view that asked for it. */
public final class AppDrawerImpl implements AppDrawer {
    private final AppDrawerModel model = new AppDrawerModel();

    @Override
    public final AppDrawerModel getModel() {
        return this.model;
    }

    /** The pro offer's texts for a sheet row at the given place (RewardGiftHandler's). */
    public final ProLabels getGift(int place, boolean compact) {
        return ((RewardGiftHandler) org.koin.java.KoinJavaComponent.get(RewardGiftHandler.class)).getItem(place, compact);
    }

    public final void show(View anchor, int source) {
        Context context = anchor.getContext();
        CompatUtils.startActivityOrShowToast(new Intent(context, PurchaseProActivity.class), context, anchor);
    }
}
