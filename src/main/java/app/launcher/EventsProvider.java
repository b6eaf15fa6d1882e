package app.launcher;

/**
 * Source of the events that the onboarding tips are built from.
 */
public interface EventsProvider {
}
