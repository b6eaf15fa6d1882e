/*
 * A ScopedTask whose exception handling depends on classId: variant 0 treats a
 * ChildCancelledException as handled and passes any other throwable to cancelWith, while other
 * variants handle nothing.
 */
package app.launcher;

import kotlinx.coroutines.flow.internal.ChildCancelledException;
import kotlin.coroutines.Continuation;

public final class ChildCancelHandler extends ScopedTask {
    public final int classId;

    @Override
    public final boolean handleException(Throwable exception) {
        switch (classId) {
            case 0:
                return exception instanceof ChildCancelledException ? true : cancelWith(exception);
            default:
                return false;
        }
    }

    public ChildCancelHandler(ParentScope coroutineContext, Continuation continuation, int i) {
        super(continuation, coroutineContext);
        this.classId = i;
    }
}
