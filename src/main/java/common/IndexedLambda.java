package common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A small callback chosen by index. 18: a backend reply whose body is not needed. */
public final class IndexedLambda implements Function1<Object, Object> {
    public final int index;

    public IndexedLambda(int index) {
        this.index = index;
    }

    @Override
    public Object invoke(Object reply) {
        switch (index) {
            case 18:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("unknown callback " + index);
        }
    }
}
