package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The options of a registry definition; kind picks which. Every kind keeps the definition as it is
 * (its own type only, built when first fetched).
 */
public final class ExtraBindOptions implements Function1 {
    public final int kind;

    public ExtraBindOptions(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
