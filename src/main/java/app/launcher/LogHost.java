package app.launcher;

/** Something that logs through the logging runtime that owns it. */
public class LogHost {
    public final Object owner;

    public LogHost(Object owner) {
        this.owner = owner;
    }
}
