package app.launcher;

import kotlin.jvm.functions.Function0;

/** A callback whose body kind selects: 11 runs the wrapped action; 18 (an item action is done) has nothing left to do. */
public final class ActionCallback implements Function0 {
    public final int kind;
    public final Object target;

    public ActionCallback(int kind) {
        this(kind, null);
    }

    public ActionCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 11:
                ((Function0) this.target).invoke();
                return UnitValue.INSTANCE;
            case 18:
                return UnitValue.INSTANCE;
            default:
                throw new IllegalStateException("No callback " + this.kind);
        }
    }
}
