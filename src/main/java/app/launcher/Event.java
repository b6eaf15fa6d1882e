package app.launcher;

/**
 * An onboarding card for the home feed, which a provider makes for an onboarding step.
 */
public class Event {
}
