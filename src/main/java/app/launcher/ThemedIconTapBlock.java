package app.launcher;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** A tap on a themed icon row: opens the row's app from the tapped view. */
public final class ThemedIconTapBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ThemedIconItem row;
    public final SelectionState selection;
    public final View view;

    public ThemedIconTapBlock(ThemedIconItem row, SelectionState selection, View view, Continuation continuation) {
        super(2, continuation);
        this.row = row;
        this.selection = selection;
        this.view = view;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ThemedIconTapBlock(row, selection, view, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ThemedIconTapBlock) create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppInfo.openApp(row.item, selection, view, null, 0);
        return Unit.INSTANCE;
    }
}
