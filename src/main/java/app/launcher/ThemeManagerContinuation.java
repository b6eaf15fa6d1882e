/*
 * Continuation for ThemeManager.forkTheme, a Kotlin suspend function. When resumed, it stores the
 * incoming result, marks itself as a resumption, and calls forkTheme again with itself as the
 * continuation. The savedState field is not touched by invokeSuspend.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class ThemeManagerContinuation extends ContinuationImpl {
    public final ThemeManager owner;
    public int label;
    public Object result;
    public SizeKey savedState;

    public ThemeManagerContinuation(ThemeManager themeManager, Continuation continuation) {
        super(continuation);
        this.owner = themeManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the Kotlin suspend-function convention that lets the called
        // method tell a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.owner.forkTheme(null, null, null, null, this);
        // A suspension marker is passed back unchanged; any other outcome is wrapped in a
        // ResultHolder3.
        return obj2 == IntrinsicsKt.getCOROUTINE_SUSPENDED()
                ? obj2
                : new ResultHolder3(obj2);
    }
}
