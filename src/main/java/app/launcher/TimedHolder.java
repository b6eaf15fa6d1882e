package app.launcher;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Holds a value made once, when first read. */
public final class TimedHolder {
    public static final Lazy INSTANCE = LazyKt.lazy(HolderValue::new);

    private TimedHolder() {
    }
}
