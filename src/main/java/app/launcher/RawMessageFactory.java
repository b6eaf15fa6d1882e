package app.launcher;

/** Makes the raw message info of a generated message type. */
public interface RawMessageFactory {
    RawMessageInfo newRawMessageInfo(Class type);
}
