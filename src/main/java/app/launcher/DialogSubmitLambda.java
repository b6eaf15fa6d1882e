package app.launcher;

import android.view.View;
import android.widget.EditText;

import dralalio.launcher.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A dialog's confirm button work, launched in the target's scope (SettingsLambda body 12, kind
 * 21): the text typed into the dialog's input (if it has one) becomes the target's input, and the
 * dialog closes.
 */
public final class DialogSubmitLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemesActivityCompanionTarget target;
    public final DialogScope dialog;
    public final int kind;

    public DialogSubmitLambda(ThemesActivityCompanionTarget target, DialogScope dialog, Continuation continuation, int kind) {
        super(2, continuation);
        this.target = target;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((DialogSubmitLambda) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        View customView = dialog.customView;
        EditText input = customView != null ? (EditText) customView.findViewById(R.id.edit_text) : null;
        if (input != null) {
            target.input = input.getText().toString().trim();
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DialogSubmitLambda(target, dialog, continuation, kind);
    }
}
