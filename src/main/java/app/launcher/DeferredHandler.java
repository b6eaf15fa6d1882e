package app.launcher;

/**
 * Runs once a deferred component becomes available, with the provider that hands it out.
 */
public interface DeferredHandler {
    void handle(InstanceProvider provider);
}
