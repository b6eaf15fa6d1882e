package app.launcher;

/** The user agreed to a prompted step; value is the state it starts from. */
public final class PromptEvent {
    public final Object value;

    public PromptEvent(Object value) {
        this.value = value;
    }
}
