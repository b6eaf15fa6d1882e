package app.launcher;

/** The client through which a remote service request is made (see GuardedDelegate). */
public interface DelegateFactory {
}
