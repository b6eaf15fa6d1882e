package app.launcher;

import kotlinx.coroutines.CoroutineScope;

/** Ties the workspace items to the current layout. */
public final class WorkspaceCoordinator {
    public final ItemState itemState;
    public final LayoutSource layoutSource;
    public final OnboardingQueue eventBus;
    public final CoroutineScope coroutineScope;

    public WorkspaceCoordinator(ItemState itemState, LayoutSource layoutSource, OnboardingQueue eventBus, CoroutineScope coroutineScope) {
        this.itemState = itemState;
        this.layoutSource = layoutSource;
        this.eventBus = eventBus;
        this.coroutineScope = coroutineScope;
    }
}
