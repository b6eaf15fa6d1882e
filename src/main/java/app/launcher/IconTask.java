package app.launcher;

import android.content.Context;

import dralalio.launcher.R;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The icon settings sheet's Anycons rows, run in the page's scope over the screen that shows the
 * sheet: kind 0 the voting results, 1 what Anycons are (learn more), 2 the voting card.
 */
public final class IconTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IconPage page;
    public final int kind;
    public int label;

    public IconTask(IconPage page, Continuation continuation, int kind) {
        super(2, continuation);
        this.page = page;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new IconTask(this.page, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new IconTask(this.page, (Continuation) completion, this.kind).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(outcome);
        android.view.ContextThemeWrapper host = page.host;
        if (host == null) {
            return UnitValue.INSTANCE;
        }
        Context context = host;
        DialogScope sheet = new DialogScope(host instanceof SheetHost ? (SheetHost) host : null, host, null);
        switch (kind) {
            case 0:
                sheet.setTitle(context.getText(R.string.anycons_voting_title), null);
                DialogSheetUtils.addText(sheet, context.getText(R.string.voting_results_subtitle), false, 14);
                break;
            case 1:
                new DialogActionLambda(1, page).invoke(sheet);
                break;
            default:
                AnyconVotingCard.INSTANCE.show(host);
                return UnitValue.INSTANCE;
        }
        sheet.show();
        return UnitValue.INSTANCE;
    }
}
