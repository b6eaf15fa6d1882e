package app.launcher;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.base.Supplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * One callback for several callers, kind picks which: 3 refreshes the at-a-glance area when the
 * clock is swapped with a widget or back, 20 supplies the player's track selector, 29 logs a
 * failed update of the analytics collection state.
 */
public final class ConsentCallback implements Function0<Unit>, Supplier<Object>, OnCompleteListener<Object> {
    public final int kind;
    public final Object target;

    public ConsentCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Unit invoke() {
        HomeFragment host = ((AtAGlanceStyleController) target).getCallback();
        if (host != null) {
            host.updateAtAGlance();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object get() {
        return target;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (!task.isSuccessful()) {
            Log.w("Consent", "Could not update the analytics collection state", task.getException());
        }
    }
}
