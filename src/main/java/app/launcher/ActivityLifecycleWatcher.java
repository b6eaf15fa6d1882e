/*
 * Watches lifecycle callbacks for one activity, and once that activity has been destroyed without
 * ever being started, its next pause posts a task built from its thread and token to the front of
 * the main handler's queue. The post happens at most once. Each callback first checks the passed
 * activity against the tracked one, either by reference or by the saved hash code. The pause also
 * needs the activity's reflected token to be the very object held in token, so a caller must set
 * token before that pause.
 */
package app.launcher;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityLifecycleWatcher implements Application.ActivityLifecycleCallbacks {
    /**
     * Compared by reference, not equals, with the activity's token read by reflection; it is
     * cleared once the task is queued.
     */
    public Object token;
    public boolean started = false;
    public boolean destroyed = false;
    public boolean stopQueued = false;
    public Activity trackedActivity;
    /**
     * Saved at construction because trackedActivity is nulled on destroy, and the pause check
     * still needs something to match the activity against.
     */
    public final int activityHashCode;

    public ActivityLifecycleWatcher(Activity activity) {
        this.trackedActivity = activity;
        this.activityHashCode = activity.hashCode();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Callbacks arrive for every activity in the application, so anything other than the
        // tracked activity is ignored.
        if (this.trackedActivity == activity) {
            this.trackedActivity = null;
            this.destroyed = true;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Goes on only after a destroy with no start before it, and only while nothing is queued
        // yet.
        if (!this.destroyed || this.stopQueued || this.started) {
            return;
        }
        Object expectedToken = this.token;
        try {
            Object currentToken = ActivityReflection.tokenField.get(activity);
            if (currentToken != expectedToken) {
                return;
            }
            if (activity.hashCode() != this.activityHashCode) {
                return;
            }
            Object thread = ActivityReflection.threadField.get(activity);
            // Posting at the front makes this task run ahead of messages already waiting on the
            // main handler.
            ActivityReflection.mainHandler.postAtFrontOfQueue(new SubscribeTask(2, thread, currentToken));
            this.stopQueued = true;
            this.token = null;
        } catch (Throwable ignored) {
            // Reflection failures are ignored.
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (this.trackedActivity == activity) {
            this.started = true;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }
}
