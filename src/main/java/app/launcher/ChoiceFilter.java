package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * Accepts the first choice the user made, skipping the empty values before it; kind and index
 * are kept for the caller's record.
 */
public final class ChoiceFilter implements Function2<Object, Object, Object> {
    public final int kind;
    public final int index;

    public ChoiceFilter(int kind, int index) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public Object invoke(Object value, Object continuation) {
        return value instanceof UserChoice;
    }
}
