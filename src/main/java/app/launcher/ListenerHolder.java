package app.launcher;

/** A provider registered for changes of its step, with the prompts that re-check that step. */
public final class ListenerHolder {
    public final Provider listener;

    public ListenerHolder(Provider listener) {
        this.listener = listener;
    }

    /** A content provider that knows the prompts through which its step is shown again. */
    public abstract static class Provider implements OnboardingContentProvider {
        public final PromptRegistry dispatcher;

        protected Provider(PromptRegistry dispatcher) {
            this.dispatcher = dispatcher;
        }
    }
}
