package app.launcher;

/** The state a prompted step starts from. */
public final class PromptState {
    public Object value;
}
