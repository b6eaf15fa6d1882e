/*
 * Saved resume state for a suspend function of AddItemActivity: invokeSuspend records the resumed
 * value, marks state and calls AddItemActivity.resumeSuspend with this object, which picks up from
 * the suspension point stored in state.
 */
package app.launcher;

import dralalio.launcher.shortcut.AddItemActivity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AddItemActivityContinuation extends ContinuationImpl {
    public final AddItemActivity function;

    public Object result;
    public int state;

    public AddItemActivityContinuation(AddItemActivity activity, Continuation continuation) {
        super(continuation);
        this.function = activity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspend function resumes from its saved state.
        this.state |= Integer.MIN_VALUE;
        return AddItemActivity.resumeSuspend(function, this);
    }
}
