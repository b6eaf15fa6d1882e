package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/** A page that reloads its source in its scope on click (SwitchedFunction 11). */
public class RefreshHost extends PageSourceHost {
    public final CoroutineScope scope;

    public RefreshHost(CoroutineScope scope, Function1<Continuation<? super kotlin.Unit>, Object> load) {
        super(load);
        this.scope = scope;
    }
}
