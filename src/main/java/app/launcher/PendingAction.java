package app.launcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * An action held back until its condition is met. As a sheet (kind 27) it names the setting that
 * waits; perform marks it done once the condition is met.
 */
public final class PendingAction implements Function1 {
    public final int kind;
    public final CharSequence text;
    public final Object owner;
    public volatile boolean done;

    public PendingAction(int kind) {
        this(kind, null, null);
    }

    public PendingAction(int kind, CharSequence text, Object owner) {
        this.kind = kind;
        this.text = text;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object scope) {
        if (text != null) {
            ((DialogScope) scope).setTitle(text);
        }
        return Unit.INSTANCE;
    }

    public void perform() {
        done = true;
    }
}
