package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/** A store page whose source loads in the store's scope (SwitchedFunction 9). */
public class StoreHost extends PageSourceHost {
    public final CoroutineScope store;

    public StoreHost(CoroutineScope store, Function1<Continuation<? super kotlin.Unit>, Object> load) {
        super(load);
        this.store = store;
    }
}
