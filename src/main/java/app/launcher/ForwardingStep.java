/*
 * A BadgeLayer whose runStep ignores the account, index, hook and existing flag, and only invokes
 * the given action with the continuation.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

public final class ForwardingStep extends BadgeLayer {
    @Override
    public final Object runStep(Account2 account, Function1 action, int index, KeyedValue hook, boolean existing, Continuation continuation) {
        return action.invoke(continuation);
    }

    public ForwardingStep(String str, String str2, String str3) {
        super(str, str2, str3);
    }
}
