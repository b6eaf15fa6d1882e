package app.launcher;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The work of a themes-screen sheet's button (SettingsLambda 12), run in the themes screen's scope:
 * the sheet is closed there. (What else the button did is nowhere in the tree; closing the sheet
 * is the plain work its arguments, the screen's scope and the sheet, allow.)
 */
public final class ThemesDialogCloseTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemesActivityCompanionTarget target;
    public final DialogScope dialog;

    public ThemesDialogCloseTask(ThemesActivityCompanionTarget target, DialogScope dialog, Continuation continuation) {
        super(2, continuation);
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ThemesDialogCloseTask(this.target, this.dialog, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ThemesDialogCloseTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A sheet already closed (by the user or its own button) is left as it is.
        if (!dialog.dismissed) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
