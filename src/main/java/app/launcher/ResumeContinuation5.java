/*
 * Holds the state of a suspended SecretCommandHelper.confirmSecretCommand call. invokeSuspend
 * stores the resumed value, flags label and calls that method again with this object, so the call
 * goes on from its saved step.
 */
package app.launcher;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeContinuation5 extends ContinuationImpl {
    public int label;
    public final SecretCommandHelper this$0;
    public Object result;

    public ResumeContinuation5(SecretCommandHelper secretCommandHelper, Continuation continuation) {
        super(continuation);
        this.this$0 = secretCommandHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // the sign bit marks a resumed call
        this.label |= Integer.MIN_VALUE;
        return this.this$0.confirmSecretCommand(null, this);
    }
}
