package app.launcher;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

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

    /**
     * Asks for terms that were accepted but are behind the migration target, unless the change is
     * forced: then, as when no terms were accepted, the first start screen asks for them.
     */
    public final void run() {
        TermsMigrationManager manager = termsMigrationManager;
        if (manager.acceptedVersionPref.getValue() != null && manager.acceptedVersion.value < manager.migrationTargetVersion.value && !manager.needsTermsAcknowledgement()) {
            CoroutineBuilders.launch(coroutineScope, Dispatchers.getMain(), 0, (Function2) (scope, continuation) -> termsMigrator.migrateTerms((kotlin.coroutines.Continuation) continuation), 2);
        }
    }
}
