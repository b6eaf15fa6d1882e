package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The Anycons voting results sheet's header image (CaseLambda 1; not the LoadTask's LoadCallback):
 * the apps' icons that icons loads, the first MAX_ICONS of them side by side in one row.
 */
public final class LoadCallback2 extends SuspendLambda implements Function2<Object, Object, Object> {
    static final int MAX_ICONS = 5;
    public final ThemeIconCoroutine icons;
    public Object context;
    public int label;

    public LoadCallback2(ThemeIconCoroutine icons) {
        this(icons, null);
    }

    LoadCallback2(ThemeIconCoroutine icons, Continuation continuation) {
        super(2, continuation);
        this.icons = icons;
    }

    @Override
    public final Continuation create(Object context, Continuation completion) {
        LoadCallback2 load = new LoadCallback2(icons, completion);
        load.context = context;
        return load;
    }

    @Override
    public final Object invoke(Object context, Object completion) {
        return ((LoadCallback2) create(context, (Continuation) completion)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                result = icons.invoke(null, context, this);
                if (result == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        List<Drawable> row = new ArrayList<>();
        for (Object icon : (List) result) {
            Object drawable = ((LoadedIcon) icon).icon;
            if (drawable instanceof Drawable && row.size() < MAX_ICONS) {
                row.add((Drawable) drawable);
            }
        }
        if (row.isEmpty()) {
            return null;
        }
        // Each icon keeps its own width; the row is as wide as all of them together.
        LayerDrawable header = new LayerDrawable(row.toArray(new Drawable[0]));
        int size = ((Context) context).getResources().getDimensionPixelSize(android.R.dimen.app_icon_size);
        for (int i = 0; i < row.size(); i++) {
            header.setLayerInset(i, i * size, 0, (row.size() - 1 - i) * size, 0);
        }
        return header;
    }
}
