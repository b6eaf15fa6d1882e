package app.launcher;

import android.view.View;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The action of a purchase sheet's content (CoordinateFieldsAction kind 0), run in the sheet
 * owner's lifecycle scope: while callback (a plain or suspending function of the target) runs, the
 * tapped view is disabled; once it is done the sheet closes. A failure goes to callState and leaves
 * the sheet open. No purchase is made here: whatever the callback reaches answers for itself.
 */
public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PurchaseController controller;
    public final DialogScope dialog;
    public final View view;
    public final ActionTarget target;
    public final Function2 callback;
    public final PurchaseSource purchaseSource;
    public final CallState callState;
    public final int kind;
    public int label;

    public ActionCoroutine(PurchaseController controller, DialogScope dialog, View view, ActionTarget target, Function2 callback, PurchaseSource purchaseSource, CallState callState, Continuation continuation, int kind) {
        super(2, continuation);
        this.controller = controller;
        this.dialog = dialog;
        this.view = view;
        this.target = target;
        this.callback = callback;
        this.purchaseSource = purchaseSource;
        this.callState = callState;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ActionCoroutine(controller, dialog, view, target, callback, purchaseSource, callState, completion, kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ActionCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        try {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    this.view.setEnabled(false);
                    this.label = 1;
                    if (this.callback.invoke(this.target, this) == suspended) {
                        return suspended;
                    }
                    break;
                case 1:
                    ResultKt.throwOnFailure(result);
                    break;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
            this.view.setEnabled(true);
            this.dialog.dismiss();
        } catch (CancellationException e) {
            throw e;
        } catch (Throwable e) {
            this.view.setEnabled(true);
            this.callState.reportError(null, e);
        }
        return Unit.INSTANCE;
    }
}
