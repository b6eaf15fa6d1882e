package app.launcher;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * The selection job of an Anycons customize sheet (IconPackSetupAction 0 Material, 1 Outline
 * Chroma, 2 Outline: the kind), run when the sheet opens and after each change: it draws the
 * page's sample icons (MessagingAppTask 3's LoadItems) in the style the sheet now holds (the box's
 * element) into the page's icon cache, so the page's preview follows the sheet.
 */
public final class SelectionSource extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PageSource source;
    public final Collection items;
    public final Ref.ObjectRef selection;
    public final int kind;
    public int label;

    public SelectionSource(PageSource source, Collection items, Ref.ObjectRef selection, Continuation continuation, int kind) {
        super(2, continuation);
        this.source = source;
        this.items = items;
        this.selection = selection;
        this.kind = kind;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SelectionSource(this.source, this.items, this.selection, completion, this.kind);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SelectionSource) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object icons;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                icons = PageSource.Companion.collectIcons(this.source, this.items, (AnyconsStyleOption) this.selection.element, this);
                if (icons == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return icons;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                icons = result;
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // The drawn icons (LoadedIcon, IconLoadCoroutine) are kept in the page's icon cache
        // (PageSource.loadDrawable), where the page's sample previews (MessagingAppTask 3's
        // LoadItems) are read from; an IconEntry sample also keeps its bitmap.
        Iterator entries = this.items.iterator();
        for (Object loaded : (List) icons) {
            Object icon = ((LoadedIcon) loaded).icon;
            Object entry = entries.next();
            if (entry instanceof IconEntry && icon instanceof IconResult) {
                ((IconEntry) entry).bitmap = ((IconResult) icon).bitmap;
            }
        }
        return Unit.INSTANCE;
    }
}
