package app.launcher;

/** One entry of a transition's operations list: the operation (a PendingOperation) it stands for. */
public final class OperationInfo {
    public final Object operation;

    public OperationInfo(Object operation) {
        this.operation = operation;
    }
}
