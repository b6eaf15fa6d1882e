package app.launcher;

/**
 * A feature's setup as the onboarding runs it: the progress it shows, the access it needs and
 * where to ask for it, the onboarding flags it sets when done, and the wait for the setup's own work.
 */
public abstract class SetupFlow {
    public final Object flags;
    public final Object progress;
    public final Object accessChecker;
    public final Object accessSource;

    public SetupFlow(FlagStore flags, ProgressState progress, AccessChecker accessChecker, AccessSourceImpl accessSource) {
        this.flags = flags;
        this.progress = progress;
        this.accessChecker = accessChecker;
        this.accessSource = accessSource;
    }

    /**
     * Waits until the setup's own work is done: resumes continuation (a kotlin Continuation, typed
     * Object so that the state machines that call it can) and answers COROUTINE_SUSPENDED, or
     * answers at once.
     */
    public abstract Object awaitSetup(Object continuation);
}
