package app.launcher;

/** Watches the sources that the source provider lists. */
public final class SourceObserver {
    public final SourceProvider sourceProvider;

    public SourceObserver(SourceProvider sourceProvider) {
        this.sourceProvider = sourceProvider;
    }
}
