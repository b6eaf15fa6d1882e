package app.launcher;

/** What the message schema of a generated message type is built from. */
public interface MessageInfo {
}
