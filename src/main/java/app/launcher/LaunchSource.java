package app.launcher;

/** What a click launches: the item, or the intent, handed to the launch work. */
public final class LaunchSource {
    public final Object target;

    public LaunchSource(Object target) {
        this.target = target;
    }
}
