package app.launcher;

import android.os.Handler;
import android.os.Looper;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * An item sheet's pick of an icon-pack icon (OptionAction's default branch): iconId is
 * "<pack>/<drawable>" or a whole pack. The pack the launcher uses (currentIconId) needs no custom
 * icon, so the item's is dropped; any other icon is kept in the item's CustomIcon row
 * (ApplyIconTask), which has the icons shown drawn again; the sheet that waited on the pick shows
 * the item's new icon.
 */
public final class IconPackApplyTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SheetController controller;
    public final HostState hostState;
    public final BaseItem item;
    public final String currentIconId;
    public final String iconId;
    public final SheetHostBase sheet;
    public final int kind;
    public int label;

    public IconPackApplyTask(SheetController controller, HostState hostState, BaseItem item, String currentIconId, String iconId, SheetHostBase sheet, Continuation continuation, int kind) {
        super(2, continuation);
        this.controller = controller;
        this.hostState = hostState;
        this.item = item;
        this.currentIconId = currentIconId;
        this.iconId = iconId;
        this.sheet = sheet;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new IconPackApplyTask(this.controller, this.hostState, this.item, this.currentIconId, this.iconId, this.sheet, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IconPackApplyTask) create(scope, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        String packageName = this.item.appKey.packageName;
        String className = ApplyIconTask.classNameOf(this.item);
        if (this.iconId.equals(this.currentIconId)) {
            ApplyIconTask.clearCustomIcon(packageName, className);
        } else {
            ApplyIconTask.setCustomIcon(packageName, className, ApplyIconTask.packOf(this.iconId), ApplyIconTask.drawableOf(this.iconId));
        }
        // The sheet that waited on the pick shows the item's new icon, on the main thread.
        if (this.sheet instanceof OptionsHolderBase) {
            new Handler(Looper.getMainLooper()).post(((OptionsHolderBase) this.sheet)::refreshOptions);
        }
        return UnitValue.INSTANCE;
    }
}
