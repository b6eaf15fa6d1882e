package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** Runs the terms migration on the given scope. The constructor only keeps references. */
public class TermsMigrationTask {
    public final CollectorHost collectorHost;
    public final CoroutineScope coroutineScope;
    public final TermsMigrationManager termsMigrationManager;
    public final TermsMigrator termsMigrator;

    public TermsMigrationTask(CollectorHost collectorHost, CoroutineScope coroutineScope, TermsMigrationManager termsMigrationManager, TermsMigrator termsMigrator) {
        this.collectorHost = collectorHost;
        this.coroutineScope = coroutineScope;
        this.termsMigrationManager = termsMigrationManager;
        this.termsMigrator = termsMigrator;
    }
}
