package app.launcher;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.widget.ImageView;

import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

/** Loads icons for display. */
public final class IconLoader {
    private IconLoader() {
    }

    /** A text span that draws the drawable resource iconRes in place of one character. */
    public static ImageSpan load(Context context, int iconRes) {
        return new ImageSpan(context, iconRes);
    }

    /**
     * Loads item's icon with loader (a suspending function of the continuation) and shows it in
     * holder, fading it in when animate is set. Returns the loaded value, or COROUTINE_SUSPENDED when
     * the loader suspends: the icon is then shown when it arrives, before continuation resumes.
     * continuation is typed Object so Kotlin callers can pass their own frame.
     */
    public static Object load(ImageView holder, Context context, LauncherItem item, Function1 loader, boolean animate, Object continuation) {
        Continuation outer = (Continuation) continuation;
        Continuation inner = new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return outer.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                if (!(result instanceof Result.Failure)) {
                    show(holder, result, animate);
                }
                outer.resumeWith(result);
            }
        };
        Object value = loader.invoke(inner);
        if (value == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return value;
        }
        show(holder, value, animate);
        return value;
    }

    private static void show(ImageView holder, Object icon, boolean animate) {
        if (!(icon instanceof Drawable)) {
            return;
        }
        holder.setImageDrawable((Drawable) icon);
        if (animate) {
            holder.setAlpha(0f);
            holder.animate().alpha(1f).start();
        }
    }

    /**
     * Loads what state shows (its colour value) into its target (an IconTarget); the load waits in
     * IconRequests until it is done, and is done at once here, as a colour needs no decoding.
     */
    public static Object load(ViewHolderState state, boolean animate) {
        Object target = state.target;
        IconRequests.put(state, target);
        if (target instanceof IconTarget) {
            ((IconTarget) target).set(new android.graphics.drawable.ColorDrawable(state.value));
        }
        IconRequests.cancel(state);
        return target;
    }
}
