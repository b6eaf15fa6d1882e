package app.launcher;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

/** What the onboarding view model runs on: its scope, the dispatcher of its work and its repository. */
public final class OnboardingConfig {
    public final CoroutineScope scope;
    public final CoroutineDispatcher dispatcher;
    public final Object repository;

    public OnboardingConfig(CoroutineScope scope, CoroutineDispatcher dispatcher, Object repository) {
        this.scope = scope;
        this.dispatcher = dispatcher;
        this.repository = repository;
    }
}
