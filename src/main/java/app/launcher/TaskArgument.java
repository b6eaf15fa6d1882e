package app.launcher;

/** The argument a TaskOwner's task runs with. */
public final class TaskArgument {
    public final Object value;

    public TaskArgument(Object value) {
        this.value = value;
    }
}
