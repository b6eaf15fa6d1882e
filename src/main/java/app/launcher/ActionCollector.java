package app.launcher;

/** The sheet host that shows the content a queued onboarding action builds. */
public interface ActionCollector {
}
