package app.launcher;

import kotlin.jvm.functions.Function1;

/**
 * Fills a haptic effect's PrimitiveComposer; kind picks the effect. Kind 23: the first start's
 * feedback, one full-strength click.
 */
public final class RenderCallback implements Function1 {
    public final int kind;

    public RenderCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        PrimitiveComposer composer = (PrimitiveComposer) it;
        composer.addPrimitiveIfAllowed(1.0F, 1, 0);
        return UnitValue.INSTANCE;
    }
}
