package app.launcher;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/** Holds a TimedAction that is made the first time it is read. */
public final class TimedActionSource {
    public final Slot lazy;

    public TimedActionSource(Function0<TimedAction> make) {
        this.lazy = new Slot(LazyKt.lazy(make));
    }

    /** The lazy value itself. */
    public static final class Slot {
        public final Lazy<TimedAction> lazyValue;

        public Slot(Lazy<TimedAction> lazyValue) {
            this.lazyValue = lazyValue;
        }
    }
}
