package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/** A clicked item whose action runs in its scope (SwitchedFunction 7): action is the suspend block. */
public class ClickActionHost {
    public final CoroutineScope scope;
    public final Function1<Continuation<? super kotlin.Unit>, Object> action;

    public ClickActionHost(CoroutineScope scope, Function1<Continuation<? super kotlin.Unit>, Object> action) {
        this.scope = scope;
        this.action = action;
    }
}
