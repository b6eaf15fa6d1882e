package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Ends a shown changelog entry: called with its ChangelogResult, it records the entry as seen;
 * kind 1 (the entry was acted on) also lets the rating prompt come.
 */
public final class ChangelogCallback implements Function1 {
    public final ChangelogChecker checker;
    public final int kind;

    public ChangelogCallback(ChangelogChecker checker, int kind) {
        this.checker = checker;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        checker.onChangelogResult((ChangelogResult) result, kind == 1);
        return Unit.INSTANCE;
    }
}
