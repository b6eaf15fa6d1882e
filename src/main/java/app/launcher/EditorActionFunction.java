package app.launcher;

import kotlin.jvm.functions.Function0;

/** A function of no arguments; kind 4 gives the value it was made with (a theme preview swatch's drawable). */
public final class EditorActionFunction implements Function0<Object> {
    public final int kind;
    public final Object value;

    public EditorActionFunction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        if (kind != 4) {
            throw new IllegalStateException("No function of kind " + kind);
        }
        return value;
    }
}
