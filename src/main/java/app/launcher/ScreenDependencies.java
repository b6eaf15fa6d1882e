/*
 * Bundles seven references a screen needs into one immutable holder, so they travel as a single
 * argument. The names don't match the types: scope holds a CoroutineDispatcherRef and preferences
 * holds a CoroutineScope.
 */
package app.launcher;

import kotlinx.coroutines.CoroutineScope;

public final class ScreenDependencies {
    public final ScreenParent parent;
    public final CoroutineDispatcherRef scope;
    public final ScreenLifecycle lifecycle;
    public final ScreenViewModel viewModel;
    public final Account2 resources;
    public final SettingsStore settingsStore;
    public final CoroutineScope preferences;
    
    /**
     * Each argument is stored unchanged with no checks, so null values pass straight through.
     */
    public ScreenDependencies(
        final ScreenParent parent,
        final CoroutineDispatcherRef scope,
        final ScreenLifecycle lifecycle,
        final ScreenViewModel viewModel,
        final Account2 resources,
        final SettingsStore settingsStore,
        final CoroutineScope preferences
    ) {
        super();
        this.parent = parent;
        this.scope = scope;
        this.lifecycle = lifecycle;
        this.viewModel = viewModel;
        this.resources = resources;
        this.settingsStore = settingsStore;
        this.preferences = preferences;
    }
}
