package app.launcher;

/** Handles the push messages that the app receives. */
public class RemoteMessageHandler {
}
