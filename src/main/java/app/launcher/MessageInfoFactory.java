package app.launcher;

/** Gives the message info of the generated message types it supports. */
public interface MessageInfoFactory {
    boolean supportsMessageType(Class type);

    MessageInfo getMessageInfo(Class type);
}
