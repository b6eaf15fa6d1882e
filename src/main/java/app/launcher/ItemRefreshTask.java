package app.launcher;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * An item sheet's pick (OptionAction's default branch) chose the Anycons style the launcher uses
 * already, for an item with an icon of its own: the custom icon is dropped, so the item is drawn
 * by the launcher's pack again (ApplyIconTask.clearCustomIcon).
 */
public final class ItemRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetController controller;
    public final BaseItem item;
    public final int kind;
    public int label;

    public ItemRefreshTask(SheetController controller, BaseItem item, Continuation continuation, int kind) {
        super(2, continuation);
        this.controller = controller;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ItemRefreshTask(this.controller, this.item, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ItemRefreshTask) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        ApplyIconTask.clearCustomIcon(this.item.appKey.packageName, ApplyIconTask.classNameOf(this.item));
        return UnitValue.INSTANCE;
    }
}
