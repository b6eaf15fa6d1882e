package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Asks for an access on the dispatcher it runs on (a block for withContext): runs the pending
 * request and answers whether the checker now grants it. It never suspends.
 */
public final class AccessRequestTask implements Function2 {
    public final AccessChecker checker;
    public final PendingAction action;
    public final Object extra;
    public final int kind;

    public AccessRequestTask(AccessChecker checker, PendingAction action, Object extra, Continuation continuation, int kind) {
        this.checker = checker;
        this.action = action;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        action.perform();
        return Boolean.valueOf(checker.isGranted());
    }
}
