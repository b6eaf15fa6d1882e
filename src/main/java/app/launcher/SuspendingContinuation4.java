/*
 * Resume state for a suspend function: fields keep the locals that must survive suspension, such
 * as the item list, iterator, timestamps, loop index and string builder, and invokeSuspend stores
 * the resumed value, marks state and re-enters function.invoke with this continuation.
 */
package app.launcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendingContinuation4 extends ContinuationImpl {
    public final SuspendFunction function;

    public Object result;
    public int state;

    public ArrayList items;
    public ActivityHost handler;
    public NotificationData callback;
    public long startTime;
    public long position;
    public int index;
    public Iterator iterator;
    public List pending;
    public NotificationBatcher cursor;
    public StringBuilder builder;


    public SuspendingContinuation4(SuspendFunction function, Continuation continuation) {
        super(continuation);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the label so the suspend function resumes from its saved state.
        this.state |= Integer.MIN_VALUE;
        // Only the continuation carries state; the first argument is passed as null.
        return function.invoke(null, this);
    }
}
