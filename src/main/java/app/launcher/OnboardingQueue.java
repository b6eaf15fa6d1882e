package app.launcher;

import java.util.ArrayList;
import java.util.List;

/**
 * The queue of tips and onboarding cards waiting for the home screen. A step is queued once, while
 * its provider says it is due; the home screen that is attached as host puts a card for each queued
 * tip into its list.
 */
public final class OnboardingQueue {
    public final List contents = new ArrayList();
    public HomeFragment host;

    /**
     * A provider's word on one of its steps, after its state changed: the step is queued while the
     * provider says it is due (isVisible) and leaves the queue once it isn't. A change of the queue
     * rebuilds the attached home screen's list, which holds a card for each queued step.
     */
    public final void post(OnboardingStep step, OnboardingContentProvider provider) {
        boolean due = provider.isVisible(step);
        synchronized (contents) {
            for (int i = 0; i < contents.size(); i++) {
                if (((OnboardingContent) contents.get(i)).step == step) {
                    if (due) {
                        return;
                    }
                    contents.remove(i);
                    refreshHost();
                    return;
                }
            }
            if (!due) {
                return;
            }
            contents.add(new OnboardingContent(step, provider));
        }
        refreshHost();
    }

    private void refreshHost() {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            HomeFragment home = host;
            if (home != null) {
                home.rebuildItems(false);
            }
        });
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

    /** Asks each registered provider again whether its step is due (a time-based one becomes due later). */
    public final void recheck() {
        for (Object entry : new ArrayList(providers.entrySet())) {
            java.util.Map.Entry step = (java.util.Map.Entry) entry;
            if (step.getValue() instanceof OnboardingContentProvider) {
                post((OnboardingStep) step.getKey(), (OnboardingContentProvider) step.getValue());
            }
        }
    }

    /** Registers the step's provider and queues the step when it is due (see post). */
    public final void put(OnboardingStep step, Object provider) {
        providers.put(step, provider);
        if (provider instanceof OnboardingContentProvider) {
            post(step, (OnboardingContentProvider) provider);
        }
    }
}
