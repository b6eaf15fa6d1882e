package app.launcher;

/** The user's subscription to the paid version. */
public class SubscriptionManager {
}
