package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of tips and onboarding cards waiting for the home screen. A step is queued once; the
 * home screen that is attached as host puts a card for each queued tip into its list.
 */
public final class EventBus {
    public final List contents = new ArrayList();
    public HomeFragment host;

    public final void post(OnboardingStep step, OnboardingContentProvider provider) {
        for (Object content : contents) {
            if (((OnboardingContent) content).step == step) {
                return;
            }
        }
        contents.add(new OnboardingContent(step, provider));
    }

    public final void show(OnboardingStep step, OnboardingContentProvider provider) {
        post(step, provider);
    }

    /** post under the name the usage breaker survey's completion uses (SwitchAction 18). */
    public final void invoke(OnboardingStep step, OnboardingContentProvider provider) {
        post(step, provider);
    }

    public final void launchEvent(OnboardingStep step, OnboardingContentProvider provider) {
        post(step, provider);
    }

    /** What provides each step's content; a later put for the same step replaces the earlier one. */
    public final java.util.Map providers = new java.util.HashMap();

    public final void put(OnboardingStep step, Object provider) {
        providers.put(step, provider);
    }
}
