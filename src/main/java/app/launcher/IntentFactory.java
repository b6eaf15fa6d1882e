package app.launcher;

/** Builds the intents and entries that the launcher's screens open. */
public class IntentFactory {
}
