package app.launcher;

/** The receiving side of a registration's answer (see ResultCallbackStub). */
public class RegistrationCallback extends ResultCallbackStub {
    public RegistrationCallback(TaskSource taskSource, int kind) {
        super(taskSource, kind);
    }
}
