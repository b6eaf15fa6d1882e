package app.launcher;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/**
 * What a notification row shows, with the row's stable id (the notification's key hash), so that
 * rows rebuilt for the same notification stay equal.
 */
public final class TransitionData extends NotificationViewModel {
    public final long id;

    public TransitionData(long id, CharSequence title, CharSequence text, Drawable icon, Drawable largeIcon, CharSequence largeIconDescription, List conversations, ArrayList replyChips, ReplyInfo replyInfo) {
        super(title, text, icon, largeIcon, largeIconDescription, conversations, replyChips, replyInfo);
        this.id = id;
    }
}
