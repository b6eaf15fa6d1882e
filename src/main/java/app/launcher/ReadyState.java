package app.launcher;

/** The state once the data of the given version is ready. */
public final class ReadyState extends VersionedState {
    public ReadyState(long version) {
        super(version);
    }

    @Override
    public String toString() {
        return "ReadyState(version=" + version + ")";
    }
}
