package app.launcher;

/**
 * The content of a queued onboarding tutorial sheet: shown by the collector for the wrapped action,
 * its steps posted through the event bus; forward says whether the tutorial goes on to the next step.
 */
public final class ActionFlow {
    public final SheetHost collector;
    public final OnboardingSheet action;
    public final CoroutineDispatcherRef eventBus;
    public final boolean forward;

    public ActionFlow(SheetHost collector, OnboardingSheet action, CoroutineDispatcherRef eventBus, boolean forward) {
        this.collector = collector;
        this.action = action;
        this.eventBus = eventBus;
        this.forward = forward;
    }
}
