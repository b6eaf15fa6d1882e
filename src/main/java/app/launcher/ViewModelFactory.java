package app.launcher;

import android.app.Notification;
import android.app.Person;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Lazy;

/** Builds the view model of an expanded notification from the notification and its extras. */
public final class ViewModelFactory {

    public final NotificationViewModel create(NotificationItem item, Notification notification, Bundle extras, String template, Context context, NotificationInfo info, Collection collection) {
        CharSequence title = extras.getCharSequence("android.title");
        CharSequence text = extras.getCharSequence("android.bigText");
        if (text == null) {
            text = extras.getCharSequence("android.text");
        }
        Drawable icon = load(notification.getSmallIcon(), context);
        // A big picture is shown in place of the large icon.
        Parcelable picture = extras.getParcelable("android.picture");
        Drawable largeIcon = picture instanceof Bitmap ? new BitmapDrawable(context.getResources(), (Bitmap) picture) : item.getLargeIcon();
        ArrayList conversations = new ArrayList();
        Parcelable[] messages = extras.getParcelableArray("android.messages");
        if (messages != null) {
            for (Parcelable message : messages) {
                if (!(message instanceof Bundle)) {
                    continue;
                }
                Bundle bundle = (Bundle) message;
                CharSequence sender = bundle.getCharSequence("sender");
                Drawable avatar = null;
                if (Build.VERSION.SDK_INT >= 28) {
                    Person person = bundle.getParcelable("sender_person");
                    if (person != null) {
                        sender = person.getName();
                        avatar = load(person.getIcon(), context);
                    }
                }
                conversations.add(new ConversationEntry(avatar, sender, bundle.getCharSequence("text")));
            }
        }
        ReplyInfo replyInfo = (ReplyInfo) ((Lazy) item.replyState).getValue();
        ArrayList replyChips = new ArrayList();
        if (notification.actions != null) {
            for (Notification.Action action : notification.actions) {
                // The reply's own action goes first, where the reply choices may take its place.
                ReplyAction chip = new ReplyAction(action.title, load(action.getIcon(), context), action.actionIntent);
                replyChips.add(replyInfo != null && action == replyInfo.action ? 0 : replyChips.size(), chip);
            }
        }
        return new NotificationViewModel(title, text == null ? "" : text, icon, largeIcon,
                extras.getCharSequence("android.pictureContentDescription"), conversations, replyChips, replyInfo);
    }

    private static Drawable load(Icon icon, Context context) {
        return icon == null ? null : icon.loadDrawable(context);
    }
}
