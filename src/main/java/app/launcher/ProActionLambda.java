package app.launcher;

import android.content.Intent;

import dralalio.launcher.purchase.ui.PurchaseProActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The backup sheet's Pro item: opens the Pro purchase screen. */
public final class ProActionLambda implements Function1 {
    public final BackupActions actions;
    public final int kind;

    public ProActionLambda(BackupActions actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        DialogScope dialog = (DialogScope) scope;
        dialog.context.startActivity(new Intent(dialog.context, PurchaseProActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return Unit.INSTANCE;
    }
}
