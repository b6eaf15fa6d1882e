/*
 * Coroutine continuation for ThemedIconRenderer.resolveIcon: owner, result and label hold the
 * suspended call's state, and each resume re-enters resolveIcon with this object.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResolveContinuation extends ContinuationImpl
{

    public final ThemedIconRenderer function;
    public IconRenderKey owner;
    public Object result;
    public int label;

    public ResolveContinuation(ThemedIconRenderer renderer, Continuation continuation)
    {
        super(continuation);
        function = renderer;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        result = obj;
        // The sign bit of label marks a resumed call, letting resolveIcon reuse this continuation.
        label |= 0x80000000;
        return function.resolveIcon(null, false, false, this);
    }
}
