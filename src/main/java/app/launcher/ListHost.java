package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/** A list whose page source loads in its selector's scope (SwitchedFunction 1). */
public class ListHost extends PageSourceHost {
    public final CoroutineScope selector;

    public ListHost(CoroutineScope selector, Function1<Continuation<? super kotlin.Unit>, Object> load) {
        super(load);
        this.selector = selector;
    }
}
