package app.launcher;

import kotlin.jvm.functions.Function1;

/** Maps a backend reply's text; kind 22 keeps the text as the ResolvedAction for an ActionFactory. */
public final class MappingFunction implements Function1<Object, Object> {
    public final int kind;

    public MappingFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object reply) {
        if (kind == 22) {
            return new ResolvedAction(reply);
        }
        throw new IllegalArgumentException("Unknown reply mapping " + kind);
    }
}
