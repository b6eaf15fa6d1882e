package app.launcher;

/** Ids of the tasks posted by id. */
public final class TaskIds {
    /** The first task id; posted task ids are counted from here. */
    public static final int value = 0;

    private TaskIds() {
    }
}
