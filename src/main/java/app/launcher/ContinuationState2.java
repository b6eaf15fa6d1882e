/*
 * Coroutine continuation that keeps a suspended DataLoader.load call's progress in label, result,
 * owner and needsResult. When resumed, it stores the delivered value, flags label and re-enters
 * load with itself.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationState2 extends ContinuationImpl {
    public int label;
    public boolean needsResult;
    public Owner owner;
    public final DataLoader source;
    public Object result;

    public ContinuationState2(DataLoader loader, Continuation completion) {
        super(completion);
        this.source = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is OR-ed in rather than assigned, so the step number in the low bits
        // survives the flag.
        this.label |= Integer.MIN_VALUE;
        // The null and false arguments are placeholders; load is expected to take its real inputs
        // from this continuation's fields.
        return this.source.load(null, false, this);
    }
}
