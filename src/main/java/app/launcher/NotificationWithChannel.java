/*
 * Pairs a notification entry with a ProfileItem channel and serves both through the
 * NotificationFields and ChannelFields views. Category, flags, id and the dismissible, enabled,
 * ongoing and pinned getters read the notification. The token, account, label and secondary label
 * getters read the channel. Equality and hashing treat the object as a value pair of both parts.
 */
package app.launcher;

import dralalio.launcher.notification.NotificationCategory;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationWithChannel implements NotificationFields, ChannelFields {
   public final NotificationEntry notification;
   public final ProfileItem channel;

   public NotificationWithChannel(NotificationEntry notification, ProfileItem channel) {
      this.notification = notification;
      this.channel = channel;
   }

   @Override
   public String toString() {
      return "NotificationWithChannel(notification=" + this.notification + ", channel=" + this.channel + ")";
   }

   @Override
   public int hashCode() {
      int result = this.notification.hashCode();
      // Standard 31-multiplier combination: notification hash 2 and channel hash 5 give 2*31+5 =
      // 67. Both fields are dereferenced, so neither may be null.
      return result * 31 + this.channel.hashCode();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NotificationWithChannel)) {
         return false;
      } else {
         NotificationWithChannel that = (NotificationWithChannel)other;
         // The channel is compared only after the notifications match.
         if (!Intrinsics.areEqual(this.notification, that.notification)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.channel, that.channel);
         }
      }
   }

   @Override
   public NotificationCategory getCategory() {
      return this.notification.category;
   }

   @Override
   public boolean getHasToken() {
      // Comes from the channel, not the notification, so two wrappers around the same notification
      // can differ here.
      return this.channel.hasToken();
   }

   @Override
   public String getAccountName() {
      return this.channel.accountName;
   }

   @Override
   public int getFlags() {
      return this.notification.flags;
   }

   @Override
   public boolean getIsDismissible() {
      return this.notification.getIsDismissible();
   }

   @Override
   public boolean getIsEnabled() {
      return this.notification.getIsEnabled();
   }

   @Override
   public boolean getIsOngoing() {
      return this.notification.getIsOngoing();
   }

   @Override
   public boolean getIsPinned() {
      return this.notification.getIsPinned();
   }

   @Override
   public CharSequence getSecondaryLabel() {
      return this.channel.secondaryLabel;
   }

   @Override
   public String getLabel() {
      return this.channel.label;
   }

   @Override
   public int getId() {
      return this.notification.id;
   }

   /**
    * Delegates fully to the channel, so the result depends only on the channel and the given
    * model, never on the notification.
    */
   @Override
   public final PackageUser nextStorageKey(DispatchContext model) {
      return this.channel.createProfile(model);
   }
}
