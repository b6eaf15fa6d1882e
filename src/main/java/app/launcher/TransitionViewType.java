/*
 * List item of view type 44 that shows a notification card for sceneHost and forwards binding,
 * clicks and events to it. Its id comes from transitionData, so ViewType's equals and hashCode
 * match items built from the same data. bind acts only when animated is false, and onBind draws
 * the card through sceneHost.bindView with the stored fields. Ranking returns transitionState, and
 * compareTo hands the comparison to ActionDispatcher.
 */
package app.launcher;

import android.view.View;

public final class TransitionViewType extends ViewType implements ExpandableItem, Ranked {
   public final NotificationItem sceneHost;
   public final AppInfo sceneKey;
   public final TransitionData transitionData;
   public final TransitionState transitionState;
   public final boolean animated;
   public final boolean reverse;
   public final ItemState scope;
   public final IconLoader2 iconLoader;
   public final SerialTypeMarker targetGroup;
   public final IconPackProvider pageSpec;
   public final int spanCount;

   public TransitionViewType(NotificationItem sceneHost, AppInfo sceneKey, TransitionData transitionData, TransitionState transitionState, boolean animated, boolean reverse, ItemState scope, IconLoader2 iconLoader, SerialTypeMarker targetGroup, IconPackProvider pageSpec) {
      // Using transitionData.id instead of the sequence counter gives two items built from the
      // same data equal ids.
      super(44, transitionData.id);
      this.sceneHost = sceneHost;
      this.sceneKey = sceneKey;
      this.transitionData = transitionData;
      this.transitionState = transitionState;
      this.animated = animated;
      this.reverse = reverse;
      this.scope = scope;
      this.iconLoader = iconLoader;
      this.targetGroup = targetGroup;
      this.pageSpec = pageSpec;
      byte count;
      // A clearable notification spans 3 columns and any other reports 0, the same as the base
      // default.
      if(this.sceneHost.clearable) {
         count = 3;
      } else {
         count = 0;
      }

      this.spanCount = count;
   }

   @Override
   public final Rank getRank() {
      return this.transitionState;
   }

   @Override
   public final int getSpanCount() {
      return this.spanCount;
   }

   @Override
   public final boolean isEnabledAt(int i) {
      // The index is ignored, so every position gets the answer from sceneHost.dismiss for this
      // item's scope.
      return this.sceneHost.dismiss(this.scope);
   }

   @Override
   public final boolean isSameType(ViewType other) {
      boolean defaultResult = false;
      boolean isTransition;
      // Passing anything but a TransitionViewType is a broken precondition and throws
      // IllegalArgumentException.
      if(other instanceof TransitionViewType) {
         isTransition = true;
      } else {
         isTransition = false;
      }

      boolean result;
      if(!isTransition) {
         result = false;
         String message = "Failed requirement.";
         throw new IllegalArgumentException(message.toString());
      } else {
         result = defaultResult;
         // A match needs all three checks in order: equal flags and viewType from the base class,
         // then the same notification, then the same actions.
         if(super.isSameType(other)) {
            NotificationItem otherHost = ((TransitionViewType)other).sceneHost;
            result = defaultResult;
            if(this.sceneHost.isSameNotification(otherHost)) {
               result = defaultResult;
               if(this.sceneHost.hasSameActions(otherHost)) {
                  result = true;
               }
            }
         }

         return result;
      }
   }

   @Override
   public final void bind(SelectionState selectionState, BaseViewHolder holder, View view) {
      // An animated item does nothing on click; otherwise the notification key is registered
      // before the content is opened.
      if(!this.animated) {
         HostSelectionState selection = (HostSelectionState)selectionState;
         AccessibilityHost host = selection.host;
         NotificationItem checker = this.sceneHost;
         PackageUser key = checker.notificationKey;
         ((AccessibilityRegistry)host.registry).register(key);
         // The selection is told only when openContent reports success, using the current host
         // state and sceneKey.
         if(this.sceneHost.openContent(this.scope, view, true)) {
            selection.getSelectedView(((HostState)selection.state.getValue()).getState(), this.sceneKey, this);
         }
      }

   }

   @Override
   public final void onBind(BaseViewHolder holder) {
      NotificationCardHolder cardHolder = (NotificationCardHolder)holder;
      NotificationItem checker = this.sceneHost;
      IconPackProvider provider = this.pageSpec;
      SerialTypeMarker group = this.targetGroup;
      ItemState itemState = this.scope;
      TransitionData data = this.transitionData;
      boolean reversed = this.reverse;
      // The two trailing true arguments are fixed; only reverse varies between items.
      checker.bindView(provider, group, itemState, data, cardHolder, reversed, true, true);
   }

   @Override
   public final boolean maybeHandleEvent(ItemDataSource dataSource, BaseViewHolder holder, View view) {
      boolean handled;
      // With the feature flag off, openAppSettings is never called because of the short-circuit,
      // and the event is reported as not handled.
      if(FeatureFlags.transitionsEnabled && NotificationItem.openAppSettings(this.sceneHost, this.iconLoader, view)) {
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final int compareTo(Object o) {
      // The cast throws ClassCastException if o is not a ViewType.
      return ActionDispatcher.compareValues(this, (ViewType)o);
   }
}
