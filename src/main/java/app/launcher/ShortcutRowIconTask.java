package app.launcher;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Shows a shortcut row's icon: the item's icon goes into the row's icon view. */
public final class ShortcutRowIconTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LockableItem item;
    public final View row;
    public final AppCompatImageView iconView;

    public ShortcutRowIconTask(LockableItem item, View row, AppCompatImageView iconView, Continuation continuation) {
        super(2, continuation);
        this.item = item;
        this.row = row;
        this.iconView = iconView;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShortcutRowIconTask(item, row, iconView, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShortcutRowIconTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        iconView.setImageDrawable(item.icon);
        return Unit.INSTANCE;
    }
}
