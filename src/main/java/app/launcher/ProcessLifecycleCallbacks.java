/*
 * Feeds activity lifecycle callbacks into a shared ProcessLifecycle by counting started and
 * resumed activities. Started-count changes drive ON_START and ON_STOP on its registry, with
 * stopSent keeping them paired. A resumed count reaching zero schedules pauseRunnable rather than
 * acting at once.
 */
package app.launcher;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;

public final class ProcessLifecycleCallbacks extends LifecycleCallbackBase {
    final ProcessLifecycle lifecycle;

    public ProcessLifecycleCallbacks(ProcessLifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Below API 29 the report fragment must already be attached under this tag; it is then
        // pointed at the initialization listener.
        if (Build.VERSION.SDK_INT < 29) {
            // value unused
            int initToken = LifecycleReportFragment.initToken;
            LifecycleReportFragment fragment = (LifecycleReportFragment) activity.getFragmentManager()
                    .findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag");
            fragment.processListener = lifecycle.initializationListener;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ProcessLifecycle lifecycle = this.lifecycle;
        int i = lifecycle.resumedCounter - 1;
        lifecycle.resumedCounter = i;
        // Only the last activity to pause schedules pauseRunnable, delayed 700 ms on
        // lifecycle.handler.
        if (i == 0) {
            lifecycle.handler.postDelayed(lifecycle.pauseRunnable, 700L);
        }
    }

    @Override
    public void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        // Registers per-activity callbacks so post-resume and post-start notifications reach the
        // shared counters.
        ActivityRegistrar.registerActivityLifecycleCallbacks(activity, new LifecycleCallbackBase() {
            @Override
            public void onActivityPostResumed(Activity activity) {
                lifecycle.activityResumed();
            }

            @Override
            public void onActivityPostStarted(Activity activity) {
                ProcessLifecycle lifecycle = ProcessLifecycleCallbacks.this.lifecycle;
                int i = lifecycle.startedCounter + 1;
                lifecycle.startedCounter = i;
                // ON_START fires only for the first started activity after an ON_STOP was sent.
                if (i == 1 && lifecycle.stopSent) {
                    lifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
                    lifecycle.stopSent = false;
                }
            }
        });
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ProcessLifecycle lifecycle = this.lifecycle;
        int i = lifecycle.startedCounter - 1;
        lifecycle.startedCounter = i;
        // ON_STOP needs zero started activities and pauseSent already set; e.g. going from 2 to 1
        // sends nothing, 1 to 0 sends ON_STOP.
        if (i == 0 && lifecycle.pauseSent) {
            lifecycle.registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
            lifecycle.stopSent = true;
        }
    }
}
