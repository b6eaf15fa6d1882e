package app.launcher;

import android.content.Context;
import android.content.Intent;
import dralalio.launcher.purchase.ui.PurchaseProActivity;

import kotlin.coroutines.Continuation;

/**
 * An Anycons icon was picked for an item (OptionAction's default branch) without a pro licence:
 * the screen that sells pro is opened (as AppDrawerImpl opens it) and nothing is applied.
 */
public final class PremiumPromptTask extends ProPromptTask {
    public PremiumPromptTask(SheetController controller, Continuation continuation, int kind) {
        super(controller, continuation, kind);
    }

    @Override
    protected ProPromptTask copy(Continuation completion) {
        return new PremiumPromptTask(this.controller, completion, this.kind);
    }

    @Override
    protected void prompt(Context context) {
        Intent intent = new Intent(context, PurchaseProActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
