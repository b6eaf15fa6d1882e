package app.launcher;

/** Gives the message used when something tries to replace a value that is written once. */
public interface OverwriteMessageProvider {
    String getOverwriteMessage();
}
