package app.launcher;

/**
 * The part that handles the push messages that the app receives. Nothing in the tree calls a
 * member of it, so it has none.
 */
public class RemoteMessageHandler {
}
