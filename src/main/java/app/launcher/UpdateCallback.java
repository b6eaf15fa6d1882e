package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Moves the dial of state in the background (a block to launch): kind 3 to a half-width fraction with a disc size. */
public final class UpdateCallback implements Function2 {
    public final AnimState state;
    public final int kind;
    public final float fraction;
    public final float discSize;

    public UpdateCallback(AnimState state, int kind, float fraction, float discSize, Continuation continuation) {
        this.state = state;
        this.kind = kind;
        this.fraction = fraction;
        this.discSize = discSize;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        state.animateDial(fraction, discSize);
        return UnitValue.INSTANCE;
    }
}
