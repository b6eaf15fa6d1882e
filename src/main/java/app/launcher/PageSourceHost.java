package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

/**
 * A click host whose page source a PageSourceLoadRequest loads: load is the suspend block that
 * loads it (a Kotlin `suspend () -> Unit`).
 */
public class PageSourceHost {
    public final Function1<Continuation<? super kotlin.Unit>, Object> load;

    public PageSourceHost(Function1<Continuation<? super kotlin.Unit>, Object> load) {
        this.load = load;
    }
}
