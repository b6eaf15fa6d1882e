package b;

import app.launcher.ThreadLocalContext;

import kotlin.jvm.functions.Function2;

/**
 * The folds over a context's thread-local elements: kind 24 counts them (a single one stands for
 * itself), kind 25 finds the first, kind 26 installs each one's value and saves the one it replaced.
 */
public final class SkipCallback implements Function2 {
    public final int kind;

    public SkipCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object acc, Object element) {
        if (!(element instanceof ThreadLocalContext)) {
            return acc;
        }
        ThreadLocalContext local = (ThreadLocalContext) element;
        switch (kind) {
            case 24: {
                int count = acc instanceof Integer ? (Integer) acc : 1;
                return count == 0 ? local : Integer.valueOf(count + 1);
            }
            case 25:
                return acc != null ? acc : local;
            default: {
                ThreadStateArray state = (ThreadStateArray) acc;
                state.append(local, local.swapValue(state.context));
                return state;
            }
        }
    }
}
