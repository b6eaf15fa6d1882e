package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

/** A notification card whose page source loads in its parent scope (SwitchedFunction 0). */
public class NotificationPageHost extends PageSourceHost {
    public final CoroutineScope parent;

    public NotificationPageHost(CoroutineScope parent, Function1<Continuation<? super kotlin.Unit>, Object> load) {
        super(load);
        this.parent = parent;
    }
}
