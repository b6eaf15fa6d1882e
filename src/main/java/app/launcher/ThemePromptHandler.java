package app.launcher;

/**
 * What asks the user before a step of the onboarding (such as hiding apps): the settings where the
 * answer is recorded, the state the step starts from, and the listener that goes on with it.
 */
public abstract class ThemePromptHandler {
    /** The settings store that records the onboarding flags. */
    public Object settings;
    public PromptState state = new PromptState();

    /** Goes on with the step once the user agreed. */
    public abstract void listener(PromptEvent event);
}
