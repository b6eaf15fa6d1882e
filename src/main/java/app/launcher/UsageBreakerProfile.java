package app.launcher;

/**
 * What the usage breaker setup sheet (SwitchAction 19) reads from the licence: whether the user may
 * pick the leisure apps (custom selection), as a state's value. The licence (CalendarSettings)
 * grants it with pro.
 */
public interface UsageBreakerProfile {
    State isClockVisible();

    final class State {
        public final boolean value;

        public State(boolean value) {
            this.value = value;
        }
    }
}
