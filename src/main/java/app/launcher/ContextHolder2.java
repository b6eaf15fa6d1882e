package app.launcher;

/**
 * Adds nothing to ContextHolder beyond a concrete type.
 */
public final class ContextHolder2 extends ContextHolder {
    public ContextHolder2(ContextSource coroutineContext) {
        super(coroutineContext);
    }
}
