package app.launcher;

/** A backend reply mapped for the action that asked for it: the reply's value (its text, or what a mapper made of it). */
public final class ResolvedAction {
    public final Object value;

    public ResolvedAction(Object value) {
        this.value = value;
    }
}
