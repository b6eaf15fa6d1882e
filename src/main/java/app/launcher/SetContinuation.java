/*
 * Keeps the locals of CategoryManager.resolveCategories (two insertion-ordered sets, a string and
 * an int) across suspensions, with label marking where it paused.
 */
package app.launcher;

import java.util.LinkedHashSet;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetContinuation extends ContinuationImpl {
    public LinkedHashSet savedFirstSet;
    public String savedString;
    public Object result;
    public int savedInt;
    public LinkedHashSet savedSecondSet;
    public int label;
    public final CategoryManager manager;

    public SetContinuation(CategoryManager categoryManager, Continuation continuation) {
        super(continuation);
        this.manager = categoryManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit flags the re-entry below as a resumption of this saved frame.
        this.label |= Integer.MIN_VALUE;
        return this.manager.resolveCategories(null, 0, this);
    }
}
