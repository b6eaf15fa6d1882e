/*
 * Condenses a posted notification into an app label, a title, one body text and an optional
 * relative time, all read from the extras Bundle. The style name picks how the body is built.
 * MessagingStyle uses only the newest message. InboxStyle uses android.text plus one line of
 * android.textLines. Any other style uses android.text alone. appendText serves the last two paths
 * and skips body text that repeats the title.
 */
package app.launcher;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;

public final class NotificationSummary {

    public final String appLabel;
    public final CharSequence contentTitle;
    public final CharSequence contentText;
    public final RelativeTimeSpan timeLabel;

    public NotificationSummary(NotificationItem item, Context context, String notificationStyle,
            Bundle extras) {
        long when = item.notification.when;
        // Reads ApplicationInfo under android.appInfo if that key exists, else under
        // android.rebuild.applicationInfo; with FeatureFlags.atLeastApi33 set, the class-typed
        // getParcelable overload is used.
        ApplicationInfo applicationInfo = (ApplicationInfo) (FeatureFlags.atLeastApi33
                ? (Parcelable) extras.getParcelable(
                        extras.containsKey("android.appInfo") ? "android.appInfo"
                                : "android.rebuild.applicationInfo",
                        ApplicationInfo.class)
                : extras.getParcelable(extras.containsKey("android.appInfo") ? "android.appInfo"
                        : "android.rebuild.applicationInfo"));
        this.appLabel = applicationInfo == null ? null
                : context.getPackageManager().getApplicationLabel(applicationInfo).toString();
        String packageName = item.notificationKey.packageName;
        CharSequence charSequence = extras.getCharSequence("android.title");
        String obj = charSequence == null ? null : charSequence.toString();
        // A title that just repeats the app label is dropped, e.g. label "Mail" and title "Mail"
        // give a null title; a null label keeps any title.
        String title = (obj == null || obj.equals(this.appLabel)) ? null : obj;
        StringBuilder sb = new StringBuilder();
        // Both the flag and the exact style name are required; with the flag off, a MessagingStyle
        // notification falls to the final else and shows android.text.
        if (FeatureFlags.messagingStyleSupported
                && Intrinsics.areEqual(notificationStyle,
                        "android.app.Notification$MessagingStyle")) {
            Parcelable[] parcelableArray = extras.getParcelableArray("android.messages");
            if (parcelableArray != null) {
                MessagingStyleMessage.Companion.getClass();
                ArrayList messages = ParcelableListConverter.toList(parcelableArray);
                if (!messages.isEmpty()) {
                    // Only the last message is shown; a null or empty message array leaves
                    // contentText empty.
                    MessagingStyleMessage message =
                            (MessagingStyleMessage) kotlin.collections.CollectionsKt.last(messages);
                    PersonInfo person = message.sender;
                    CharSequence senderNameChars =
                            person != null ? person.name
                                    : null;
                    String obj2 = senderNameChars != null
                            ? senderNameChars.toString()
                            : null;
                    CharSequence conversationTitleChars =
                            extras.getCharSequence("android.conversationTitle");
                    String obj3 = conversationTitleChars != null
                            ? conversationTitleChars.toString()
                            : null;
                    if (obj3 != null && obj3.length() != 0) {
                        title = obj3;
                    }
                    // The sender is prefixed only when it differs from the title: sender "Anna",
                    // title "Group", text "hi" give "Anna: hi", while title "Anna" gives just
                    // "hi".
                    if (obj2 != null && obj2.length() != 0 && !Intrinsics.areEqual(title, obj2)) {
                        sb.append(obj2).append(": ");
                    }
                    sb.append(message.text);
                }
            }
        } else if (Intrinsics.areEqual(notificationStyle,
                "android.app.Notification$InboxStyle")) {
            appendText(extras, sb, title);
            CharSequence[] charSequenceArray =
                    extras.getCharSequenceArray("android.textLines");
            if (charSequenceArray != null && charSequenceArray.length != 0) {
                CharSequence line;
                // For this package the last text line is shown, for all others the first; either
                // follows any android.text output, e.g. "2 new", a newline, then "a".
                if (Intrinsics.areEqual(packageName, "com.whatsapp")) {
                    if (charSequenceArray.length == 0) {
                        throw new NoSuchElementException("Array is empty.");
                    }
                    line = charSequenceArray[charSequenceArray.length - 1];
                } else {
                    line = (CharSequence) ArraysKt.first(charSequenceArray);
                }
                sb.append(line.toString());
            }
        } else {
            appendText(extras, sb, title);
        }
        this.contentTitle = title;
        this.contentText = sb.toString();
        // timeLabel is null unless android.showWhen is true and the when timestamp is non-zero.
        this.timeLabel = (!extras.getBoolean("android.showWhen") || when == 0) ? null
                : new RelativeTimeSpan(context, when);
    }

    /**
     * Appends android.text plus a newline, skipping null, empty, or text equal to str, the chosen
     * title; the newline stays even when nothing follows.
     */
    public static void appendText(Bundle bundle, StringBuilder sb, String str) {
        CharSequence charSequence = bundle.getCharSequence("android.text");
        String obj = charSequence != null ? charSequence.toString() : null;
        if (obj == null || obj.length() == 0 || Intrinsics.areEqual(str, obj)) {
            return;
        }
        sb.append(obj).append('\n');
    }

    @Override
    public final String toString() {
        // Yields "***" when an app label exists and "null" otherwise; title and text never appear.
        String str = this.appLabel != null ? "***" : null;
        String.valueOf(this.contentTitle);
        return "" + str + "";
    }
}
