/*
 * Performs one of three two-argument operations, picked by the variant given at construction, with
 * each treating the inherited receiver as a different type. Variant 1 computes a nullability flag
 * and stores it on a Serializer. Variant 2 starts background work on a ScopeHolder's coroutine
 * scope. Any other value applies the receiver as a Function1 to the Context argument.
 */
package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class DelegatingFunction extends ReceiverReference implements Callback {
    // selects which bound function this reference invokes
    public final int variant;

    public DelegatingFunction(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int variant) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 1: {
                SerialDescriptor p1_ = (SerialDescriptor) p1;
                int p2_ = ((Number) p2).intValue();

                Serializer owner = (Serializer) receiver;

                // An element counts as nullable only when it is not optional and its own
                // descriptor is nullable; the result is written to the receiver before it is
                // returned.
                owner.nullable = !p1_.isElementOptional(p2_) && p1_.getElementDescriptor(p2_).isNullable();
                return owner.nullable;
            }
            case 2: {
                Item p1_ = (Item) p1;
                String p2_ = (String) p2;

                ScopeHolder owner = (ScopeHolder) receiver;

                CoroutineBuilders.launch(owner.scope, null, 0, new BackgroundWorkLambda(owner, p1_, p2_, null, 10), 3);
                return UnitValue.INSTANCE;
            }
            default: {
                Context p1_ = (Context) p1;
                Params p2_ = (Params) p2;

                return ((Function1) receiver).invoke(p1_);
            }
        }
    }
}
