package app.launcher;

/** Shared default values of the generated messages' fields. */
public final class DefaultInstances {
    /** No unknown fields; every fresh message starts with this set. */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(new int[0], new Object[0]);

    private DefaultInstances() {
    }
}
