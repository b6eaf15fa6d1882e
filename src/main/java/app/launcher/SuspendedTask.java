/*
 * A continuation frame for AppInfo.run: it stores the resume value in task, sets the top bit of
 * label and calls run again on the same scope with this frame.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedTask extends ContinuationImpl {
    public int label;
    public final AppInfo scope;
    public Object task;

    public SuspendedTask(AppInfo appInfo, Continuation completion) {
        super(completion);
        this.scope = appInfo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.task = obj;
        this.label |= Integer.MIN_VALUE;
        return this.scope.run(null, this);
    }
}
