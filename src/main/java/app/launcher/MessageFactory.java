package app.launcher;

/** Gives the message info of the generated message types it supports. */
public interface MessageFactory {
    boolean supportsMessageType(Class type);

    MessageInfo newMessageInfo(Class type);
}
