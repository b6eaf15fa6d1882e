/*
 * Continuation for IconStore.load that keeps its loop state in these fields between suspensions.
 */
package app.launcher;

import java.util.Iterator;
import java.util.Set;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends ContinuationImpl {
    public Iterator iterator;
    public Set elements;
    public Object result;
    public int index;
    public IconRef item;
    public int label;
    public final IconStore receiver;

    public SuspendStateMachine(IconStore store, Continuation completion) {
        super(completion);
        this.receiver = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so load reuses this object and its fields instead of its
        // null arguments.
        this.label |= Integer.MIN_VALUE;
        return IconStore.load(this.receiver, null, null, this);
    }
}
