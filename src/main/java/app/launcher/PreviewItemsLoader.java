package app.launcher;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import b.ContextKeys;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Fills an empty home preview list (LauncherAction 11; launched in the sheet's scope, the main
 * thread): the home list's items (HostState.read()) of the adapter's item class, in their order.
 * GUESS: the preview shows the home screen's own items in the theme (themedContext).
 */
public final class PreviewItemsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ItemAdapter adapter;
    public final Context themedContext;
    public final CloseableUtilsState state;
    public final ThemeViewHolderWrapper wrapper;
    public int label;

    public PreviewItemsLoader(ItemAdapter adapter, Context themedContext, CloseableUtilsState state, ThemeViewHolderWrapper wrapper, Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.themedContext = themedContext;
        this.state = state;
        this.wrapper = wrapper;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return new PreviewItemsLoader(this.adapter, this.themedContext, this.state, this.wrapper, (Continuation) completion).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        HostState home = (HostState) ContextKeys.getKoinApplication().get(ClassRef.of(HostState.class), null, null);
        List items = new ArrayList();
        for (Object item : home.read()) {
            if (this.adapter.itemClass == null || this.adapter.itemClass.isInstance(item)) {
                items.add(item);
            }
        }
        this.adapter.items = items;
        this.adapter.notifyDataSetChanged();
        return UnitValue.INSTANCE;
    }
}
