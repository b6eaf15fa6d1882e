package app.launcher;

/** Gives the raw message info of the generated message types it supports. */
public interface ServiceHooks {
    boolean supportsType(Class type);

    RawMessageInfo newRawMessageInfo(Class type);
}
