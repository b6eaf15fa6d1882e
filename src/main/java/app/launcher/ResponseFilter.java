package app.launcher;

import kotlin.jvm.functions.Function2;

/** Accepts the first answer the user gave, skipping the empty values before it. */
public final class ResponseFilter implements Function2<Object, Object, Object> {
    public final int kind;

    public ResponseFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return value instanceof UserChoice;
    }
}
