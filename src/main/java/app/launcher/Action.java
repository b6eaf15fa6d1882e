package app.launcher;

/**
 * A part of the clock's hour-minute format that parsing may take instead of another; kind picks
 * which: 27 adds the seconds after a ':', any other kind adds nothing (the seconds left out).
 */
public final class Action implements BuilderAction {
    public final int kind;

    public Action(int kind) {
        this.kind = kind;
    }

    @Override
    public void build(Request builder) {
        if (this.kind == 27) {
            StringHelpers.appendChar(builder, ':');
            builder.criteria().add(new ReferenceSerializer(new TimeFieldFormat("second")));
        }
    }
}
