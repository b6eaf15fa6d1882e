/*
 * Routes animator start, end and cancel callbacks through one listener class, choosing the
 * behaviour from an integer type fixed at construction and casting the stored target to the kind
 * that type expects. Type 1 relays events to a runner's listeners, type 2 removes overlay items,
 * type 3 runs a callback, type 4 restarts a holder's animator, type 8 tracks a fast-scroll bounce
 * and type 9 refreshes a track once. Type 10 forwards all three events to an owner. A target that
 * does not match its type fails with a ClassCastException when the event arrives.
 */
package app.launcher;

import kotlin.jvm.functions.Function0;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewOverlay;

import java.util.ArrayList;

// One listener shared by several animation owners; the type selects how the target is handled.
public final class AnimatorCallbackAdapter extends AnimatorListenerAdapter {
    public final int type;
    public final Object target;

    public AnimatorCallbackAdapter(int i, Object target) {
        this.type = i;
        this.target = target;
    }

    /**
     * Always uses type 10; the view argument is not stored.
     */
    public AnimatorCallbackAdapter(AnimationOwner animationOwner, View view) {
        this.type = 10;
        this.target = animationOwner;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        switch (this.type) {
            case 0:
                // The action bar layout clears its own top animator; its fields are not public.
                return;
            // Only type 10 forwards cancellation; every other type except 0 falls through to the
            // empty superclass handler.
            case 10:
                ((AnimationOwner) this.target).onCancel();
                return;
            default:
                super.onAnimationCancel(animation);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animation) {
        // Unlisted types, including 10, reach the default branch, so any adapter whose target is
        // not an AnimationOwner throws here on end.
        switch (this.type) {
            case 0: {
                return;
            }
            case 1: {
                AnimationRunner worker = (AnimationRunner) this.target;
                // Copy so listeners may unregister themselves while being notified.
                ArrayList listeners = new ArrayList(worker.callbacks);
                int size = listeners.size();
                for (int index = 0; index < size; index++) {
                    ((AnimationStateListener) listeners.get(index)).onAnimationEnded(worker);
                }
                return;
            }
            case 2: {
                super.onAnimationEnd(animation);
                OverlayItems overlayItems = (OverlayItems) this.target;
                // The view is read through get(), so if it is gone the overlay stays null and no
                // items are removed.
                View view = (View) overlayItems.view.get();
                ViewOverlay overlay;
                if (view == null) {
                    overlay = null;
                } else {
                    overlay = view.getOverlay();
                }
                if (overlay != null) {
                    ArrayList items = overlayItems.items;
                    int size = items.size();
                    for (int index = 0; index < size; index++) {
                        overlay.remove((OverlayItem) items.get(index));
                    }
                }
                return;
            }
            case 3:
                ((Function0) this.target).invoke();
                return;
            case 4:
                AnimationHolder animationHolder = (AnimationHolder) this.target;
                // prepare runs before start so the animator begins from the state the holder sets
                // up, which makes an ending animation loop back into a fresh run.
                animationHolder.prepare();
                animationHolder.animator.start();
                return;
            case 5:
            case 6:
            case 7:
                // The behaviors clear their own current animation; those fields are not public.
                return;
            case 8:
                FastScrollController controller = (FastScrollController) this.target;
                // Pairs with case 8 of onAnimationStart, which sets the flag; invalidating redraws
                // the scroller once the bounce is over.
                controller.bouncing = false;
                controller.invalidateView();
                return;
            case 9:
                ((TrackUpdater) this.target).updateTrackLayout();
                // Detaching after the first end means the layout update happens once per
                // registration, even if the animator is run again.
                animation.removeListener(this);
                return;
            default:
                ((AnimationOwner) this.target).onEnd();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        switch (this.type) {
            case 1: {
                AnimationRunner worker = (AnimationRunner) this.target;
                // Copied for the same reason as in onAnimationEnd, so listeners can unregister
                // during the loop.
                ArrayList listeners = new ArrayList(worker.callbacks);
                int size = listeners.size();
                for (int index = 0; index < size; index++) {
                    ((AnimationStateListener) listeners.get(index)).onAnimationStarted(worker);
                }
                return;
            }
            case 8:
                ((FastScrollController) this.target).bouncing = true;
                return;
            case 10:
                ((AnimationOwner) this.target).onStart();
                return;
            default:
                super.onAnimationStart(animation);
                return;
        }
    }
}
