package app.launcher;

/** A state stamped with the version it was made at; later states carry higher versions. */
public abstract class VersionedState {
    public final long version;

    protected VersionedState(long version) {
        this.version = version;
    }
}
