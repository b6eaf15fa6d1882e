package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/** A toggle whose switch runs in its scope (SwitchedFunction 12): toggle is the suspend block that flips it. */
public class ToggleHost {
    public final CoroutineScope dispatcher;
    public final Function1<Continuation<? super kotlin.Unit>, Object> toggle;

    public ToggleHost(CoroutineScope dispatcher, Function1<Continuation<? super kotlin.Unit>, Object> toggle) {
        this.dispatcher = dispatcher;
        this.toggle = toggle;
    }
}
