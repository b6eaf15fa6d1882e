/*
 * Handles a swipe on a view in one of two modes fixed at construction. Mode 0 selects the swiped
 * key, drops the non-matching keys from the tracker's selected list, refreshes, and posts a
 * follow-up task. Any other mode deselects the key of the swipe that ended.
 */
package app.launcher;

import android.view.View;

import java.util.ArrayList;

import kotlin.Unit;

public final class PendingDismissAction implements BiAction {
    public final int mode;
    public final WallpaperCollectionAdapter state;

    public PendingDismissAction(WallpaperCollectionAdapter tracker, int mode) {
        this.mode = mode;
        this.state = tracker;
    }

    @Override
    public final Object invoke(Object target, Object event) {
        View view = (View) target;
        // The mode decides which event type invoke expects, so an event of the other type fails at
        // the cast.
        switch (this.mode) {
            case 0:
                String key = ((SwipeEvent) event).key;
                WallpaperCollectionAdapter selectionTracker = this.state;
                selectionTracker.setSelected(key, true);
                // Drop every other selected key so only this one stays selected.
                ArrayList selectedKeys = selectionTracker.selectedKeys;
                // Non-matching keys are collected first so that selectedKeys is not shrunk while
                // the index loop walks it, which would skip entries.
                ArrayList others = new ArrayList<>();
                int size = selectedKeys.size();
                for (int i = 0; i < size; i++) {
                    Object candidate = selectedKeys.get(i);
                    if (!KeyMatcher.matches((String) candidate, key)) {
                        others.add(candidate);
                    }
                }
                int size2 = others.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    Object other = others.get(i2);
                    String str = (String) other;
                    if (!KeyMatcher.matches(str, key)) {
                        selectedKeys.remove(str);
                    }
                }
                selectionTracker.refreshState();
                // Posting defers the task to the view's message queue, so it runs after this call
                // returns.
                view.post(new TaskRunnable(23, selectionTracker));
                break;
            default:
                this.state.setSelected(((SwipeEndEvent) event).key, false);
                break;
        }
        return Unit.INSTANCE;
    }
}
