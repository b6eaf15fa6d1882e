/*
 * Keeps one shared list of weak references to activities and runs each operation over it under the
 * tracker's lock, so holding an activity here never keeps it from being collected. Every method
 * walks the list with a WeakListIterator, dereferences each entry and skips entries whose activity
 * is gone or finishing. recreateActivities and resumeHomeActivity rebuild screens, choosing by
 * lifecycle state between a faded recreate, a plain recreate and a pending flag.
 * findForegroundActivity picks the one to treat as visible, and removeActivity prunes the list.
 */
package app.launcher;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;

import dralalio.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;
import kotlin.jvm.functions.Function1;

public final class ActivityTracker {
    public static final ActivityTracker instance = new ActivityTracker();
    public static final WeakActivityList activities = new WeakActivityList(0);

    public final synchronized void forEachActivity(Function1 action) {
        WeakActivityList list = activities;
        // getClass() is called only for the NullPointerException it would raise if the list were
        // null; its result is discarded.
        list.getClass();
        WeakListIterator iterator = new WeakListIterator(list);
        while (iterator.hasNext()) {
            // An entry whose activity has been collected yields null here and is skipped by the
            // check below.
            Activity activity = (BaseActivity) ((WeakReference) iterator.next()).get();
            if (activity != null && !activity.isFinishing()) {
                action.invoke(activity);
            }
        }
    }

    public final synchronized void recreateActivities() {
        WeakActivityList list = activities;
        list.getClass();
        WeakListIterator iterator = new WeakListIterator(list);
        while (iterator.hasNext()) {
            BaseActivity activity = (BaseActivity) ((WeakReference) iterator.next()).get();
            if (activity != null && !activity.isFinishing()) {
                Lifecycle holder = activity.getLifecycle();
                // Only an activity at least RESUMED gets the fade; one that is merely started,
                // created or stopped takes one of the other branches.
                boolean isResumed = holder.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
                if (isResumed) {
                    activity.recreateWithFade();
                } else if (activity instanceof HomeActivity) {
                    ((HomeActivity) activity).recreatePending = true;
                } else {
                    // An activity that is not resumed and is not the home screen is recreated at
                    // once, without the fade.
                    activity.recreate();
                }
            }
        }
    }

    // Also drops entries whose activity has already been collected.
    public final synchronized void removeActivity(BaseActivity activity) {
        WeakActivityList list = activities;
        list.getClass();
        WeakListIterator iterator = new WeakListIterator(list);
        while (iterator.hasNext()) {
            BaseActivity current = (BaseActivity) ((WeakReference) iterator.next()).get();
            if (current == activity || current == null) {
                iterator.remove();
            }
        }
    }

    public final synchronized void resumeHomeActivity() {
        WeakActivityList list = activities;
        list.getClass();
        WeakListIterator iterator = new WeakListIterator(list);
        while (iterator.hasNext()) {
            BaseActivity activity = (BaseActivity) ((WeakReference) iterator.next()).get();
            if (activity != null && !activity.isFinishing() && (activity instanceof HomeActivity)) {
                HomeActivity home = (HomeActivity) activity;
                Lifecycle holder = home.getLifecycle();
                if (holder.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    home.recreateWithFade();
                } else {
                    home.recreatePending = true;
                }
                // Stops after the first live home activity, so at most one is recreated or flagged
                // per call.
                return;
            }
        }
    }

    // Prefers a resumed activity, otherwise the first started one.
    public final synchronized BaseActivity findForegroundActivity() {
        WeakActivityList list = activities;
        list.getClass();
        WeakListIterator iterator = new WeakListIterator(list);
        BaseActivity foreground = null;
        while (true) {
            if (!iterator.hasNext()) {
                return foreground;
            }
            BaseActivity activity = (BaseActivity) ((WeakReference) iterator.next()).get();
            if (activity != null && !activity.isFinishing()) {
                // Activities that are only created, or already stopped, are never returned.
                if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        foreground = activity;
                        // A resumed activity wins at once; for example, with entries [started A,
                        // resumed B] the loop keeps A, then replaces it with B and exits.
                        break;
                    }
                    if (foreground == null) {
                        foreground = activity;
                    }
                }
            }
        }
        return foreground;
    }
}
