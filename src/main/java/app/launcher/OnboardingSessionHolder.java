package app.launcher;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Holds the running onboarding session (an OnboardingSession) while the onboarding pages show;
 * flow is empty (null) when none runs.
 */
public final class OnboardingSessionHolder {
    public final ThemeStore3 flow = new SessionStore();

    /** Whether a session runs. */
    public final boolean hasValue() {
        return flow.getValue() != null;
    }

    /** The store of the one current session; process posts its input. */
    public static final class SessionStore implements ThemeStore3 {
        private volatile Object value;

        @Override
        public Object getValue() {
            return value;
        }

        @Override
        public void post(Object value) {
            this.value = value;
        }

        @Override
        public Object process(Object input, Continuation continuation) {
            post(input);
            return Unit.INSTANCE;
        }
    }
}
