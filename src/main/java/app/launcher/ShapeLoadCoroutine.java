package app.launcher;

import android.graphics.drawable.Drawable;

import dralalio.launcher.icon.IconShape;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The shape sheet's reload job (IconPackSetupAction 3; kind 12): draws the sheet's sample icons
 * (the items, drawables) in the shape the sheet holds (the box's element) through the icon
 * registry, and gives the drawn icons. The manager is the sheet's owner; the reload reads nothing
 * else from it.
 */
public final class ShapeLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IconShapeManager manager;
    public final Collection items;
    public final ListenerViewRef selection;
    public final IconPackRegistry registry;
    public final int kind;
    public int label;

    public ShapeLoadCoroutine(IconShapeManager manager, Collection items, ListenerViewRef selection, IconPackRegistry registry, Continuation continuation, int kind) {
        super(2, continuation);
        this.manager = manager;
        this.items = items;
        this.selection = selection;
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ShapeLoadCoroutine(this.manager, this.items, this.selection, this.registry, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ShapeLoadCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.label != 0) {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ResultKt.throwOnFailure(result);
        IconShape shape = (IconShape) this.selection.element;
        IconCreator creator = (IconCreator) this.registry;
        ArrayList icons = new ArrayList(this.items.size());
        for (Object item : this.items) {
            if (item instanceof Drawable) {
                icons.add(new IconResult(creator.createBitmap((Drawable) item, null, true, shape, false)));
            }
        }
        return icons;
    }
}
