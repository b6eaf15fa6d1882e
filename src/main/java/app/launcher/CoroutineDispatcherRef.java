package app.launcher;

/**
 * The shared handle that option sheets and onboarding prompts are built through; it carries the
 * configuration that each sheet item starts from.
 */
public class CoroutineDispatcherRef {
    public final Object config;

    public CoroutineDispatcherRef(Object config) {
        this.config = config;
    }
}
