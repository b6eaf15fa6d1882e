package app.launcher;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Carries out an item's menu action on its target. */
public final class ItemActions {
    private ItemActions() {
    }

    /**
     * Hands the action to the target (a Function1 of ItemAction), then runs onDone. A target that
     * takes no actions is an error.
     */
    public static void apply(Object target, ItemAction action, Function0 onDone) {
        if (!(target instanceof Function1)) {
            throw new IllegalArgumentException("No handler for item action " + action.type + ": " + target);
        }
        ((Function1) target).invoke(action);
        onDone.invoke();
    }
}
