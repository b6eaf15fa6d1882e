/*
 * Keeps the locals of AtAGlanceStyleController.createStyleView while it is suspended: the ints,
 * the float, the scope, the style and the values. Resuming runs that method again with this frame,
 * which restores its saved step and locals from these fields.
 */
package app.launcher;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SuspendLambdaState extends ContinuationImpl {
    public int label;
    public Object next;
    public final AtAGlanceStyleController function;
    public int firstInt;
    public int secondInt;
    public ResultCompanion resultCompanion;
    public Object firstValue;
    public Object secondValue;
    public ViewScope viewScope;
    public Object thirdValue;
    public AtAGlanceTextStyle textStyle;
    public int thirdInt;
    public int fourthInt;
    public float savedFloat;

    public SuspendLambdaState(AtAGlanceStyleController function, Continuation completion) {
        super(completion);
        this.function = function;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.next = obj;
        this.label |= 0x80000000;
        Object result = this.function.createStyleView(null, null, this);
        // The suspension marker is passed back unchanged so the caller also suspends. Any real
        // result is wrapped in a ScheduleState before it is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : new ScheduleState(result);
    }
}
