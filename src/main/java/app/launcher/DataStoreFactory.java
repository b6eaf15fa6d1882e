/*
 * Supplies a value for a ClockDataStore, chosen by kind. Kind 0 returns the store held by the
 * owner's existing DataStore. Any other kind first claims the theme file's canonical path in the
 * shared ActiveFiles set, then builds a new DataStore from the registry's scope and theme.
 */
package app.launcher;

import java.util.Set;
import kotlin.jvm.functions.Function0;

public final class DataStoreFactory extends BaseTask implements Function0
{
    public final int kind;
    public final ClockDataStore owner;

    public DataStoreFactory(ClockDataStore owner, int kind)
    {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }
    
    @Override
    public final Object invoke()
    {
        switch(kind)
        {
        case 0:
            return ((DataStore)owner.dataStore.getValue()).store;
        default:
            ActiveFiles registry = owner.registry;
            String filepath = ((Theme)registry.themeLazy.getValue()).reader.canonicalPath();
            // Only one store may be active per file at a time
            synchronized(ActiveFiles.lock)
            {
                Set activeFiles = ActiveFiles.activeFiles;
                // The check and the add below share one lock, so two callers cannot both find the
                // path absent and both go on to build a store for the same file.
                if (activeFiles.contains(filepath))
                {
                    String errorMessage = (new StringBuilder("There are multiple DataStores active for the same file: ")).append(filepath).append(
                        ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).").toString();
                    // The path is added only on this branch's success path, so a second call with
                    // any non-zero kind for the same file throws here.
                    throw new IllegalStateException(errorMessage.toString());
                }
                activeFiles.add(filepath);
            }
            return new DataStore(registry.scope, (Theme)registry.themeLazy.getValue(), (DeferredValue)DeferredValues.kind.create((Theme)registry.themeLazy.getValue(), registry.scope), new ScopeTask(registry, 1));
        }
    }
}
