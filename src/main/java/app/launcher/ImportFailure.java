package app.launcher;

/** An import that could not read or decode its data: why it failed. */
public final class ImportFailure {
    public final Throwable error;

    public ImportFailure(Throwable error) {
        this.error = error;
    }

    @Override
    public String toString() {
        return "ImportFailure(error=" + error + ")";
    }
}
