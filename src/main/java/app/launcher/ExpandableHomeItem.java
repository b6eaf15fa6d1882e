/*
 * Represents an expandable home-screen list item that shows a notification's text and an expand
 * icon. Binding rotates the icon and binds the notification text according to the `expanded` flag.
 * A click on a collapsed item outside the expand button is handled by the base class. Any other
 * click finds a started, non-finishing `HomeActivity` among the tracked weak activity references.
 * If that activity is showing a `HomeScreen`, the click launches a `HomeScreenTask` on that
 * screen's scope.
 */
package app.launcher;

import android.view.View;

import dralalio.launcher.R;
import dralalio.launcher.ui.HomeActivity;

import java.lang.ref.WeakReference;
import kotlin.jvm.internal.Intrinsics;

public final class ExpandableHomeItem extends ExpandableItemBase implements ExpandableItem {
    public static final ExpandableItemCompanion Companion = new ExpandableItemCompanion();
    public final ExpandHelper expandHelper;
    public final ItemState itemState;
    public final NotificationItem notificationItem;
    public final int viewType;
    /**
     * Drives three things together: the icon rotation, whether the notification text is bound
     * collapsed, and whether a click is handled locally or passed to the base class.
     */
    public final boolean expanded;

    public ExpandableHomeItem(AppInfo appInfo, AppInfo parentAppInfo,
                               NotificationItem notificationItem, int position, boolean enabled,
                               boolean expanded, ExpandHelper expandHelper,
                               ItemConfig itemConfig, ItemState itemState) {
        super(appInfo, parentAppInfo, position, enabled, itemConfig, 32);
        ItemCompanionHolder.Companion.getClass();
        this.notificationItem = notificationItem;
        this.expanded = expanded;
        this.expandHelper = expandHelper;
        this.itemState = itemState;
        this.viewType = 3;
    }

    /**
     * Two items have equal contents only if the base check passes, the other item is also an
     * `ExpandableHomeItem`, and both have the same `expanded` flag and equal notification items;
     * `Intrinsics.areEqual` also treats two nulls as equal.
     */
    @Override
    public final boolean areContentsEqual(ViewType other) {
        return super.areContentsEqual(other) && other instanceof ExpandableHomeItem &&
                ((ExpandableHomeItem) other).expanded == this.expanded &&
                Intrinsics.areEqual(((ExpandableHomeItem) other).notificationItem, notificationItem);
    }

    /**
     * Only an `ExpandViewHolder` is accepted; any other holder throws before the base class binds
     * anything.
     */
    @Override
    public final void onBind(BaseViewHolder holder) {
        if (!(holder instanceof ExpandViewHolder)) {
            throw new IllegalArgumentException("Failed requirement.");
        } else {
            super.onBind(holder);
            // A 180-degree turn flips the icon when expanded; a holder without an icon skips the
            // rotation but still gets its text bound.
            float expandIconRotation = expanded ? 180.0F : 0.0F;
            ExpandViewHolder expandHolder = (ExpandViewHolder) holder;
            if (expandHolder.expandIcon != null) {
                expandHolder.expandIcon.setRotation(expandIconRotation);
            }

            boolean isCollapsed = !expanded;
            notificationItem.bindText(this.appInfo, expandHolder, isCollapsed);
        }
    }

    @Override
    public final void onItemClick(SelectionState selectionState,
                                   BaseViewHolder holder, View view) {
        // Example: on a collapsed item, tapping the row body goes to the base handler, while
        // tapping the expand button continues below. On an expanded item, every click continues
        // below.
        if (!expanded && view.getId() != R.id.expand_button) {
            super.onItemClick(selectionState, holder, view);
            return;
        }
        AppInfo info = this.appInfo;
        ActivityTracker tracker = ActivityTracker.INSTANCE;
        HomeActivity activity;
        // Look for a live HomeActivity that is at least started.
        search:
        {
            // The tracker's lock is held for the whole walk. Cleared references,
            // non-`HomeActivity` entries and finishing activities are skipped. The first activity
            // at least `STARTED` leaves the block with `activity` set.
            synchronized (tracker) {
                WeakActivityList activities = ActivityTracker.activities;
                WeakListIterator iterator = new WeakListIterator(activities);
                while (iterator.hasNext()) {
                    Object candidate = ((WeakReference) iterator.next()).get();
                    if (!(candidate instanceof HomeActivity)) {
                        candidate = null;
                    }
                    activity = (HomeActivity) candidate;
                    if (activity == null || activity.isFinishing()) {
                        continue;
                    }
                    if (activity.lifecycle.currentState.isAtLeast(LifecycleState.STARTED)) {
                        break search;
                    }
                }
                // Reached only when no entry qualifies, so the click then does nothing.
                activity = null;
            }
        }
        if (activity != null) {
            Screen screen = activity.currentScreen;
            HomeScreen homeScreen;
            if (screen instanceof HomeScreen) {
                homeScreen = (HomeScreen) screen;
            } else {
                homeScreen = null;
            }
            // The task runs only if the activity's current screen is a `HomeScreen`; otherwise the
            // click has no effect.
            if (homeScreen != null) {
                CoroutineBuilders.launch(homeScreen.scope, null, 0,
                        new HomeScreenTask(homeScreen, info, null, 15), 3);
            }
        }
    }

    /**
     * The argument is ignored; the answer comes entirely from `notificationItem.dismiss` applied
     * to this item's state.
     */
    @Override
    public final boolean canExpand(int unused) {
        return notificationItem.dismiss(itemState);
    }

    @Override
    public final int getViewType() {
        return viewType;
    }
}
