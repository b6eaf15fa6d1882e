package app.launcher;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** What an expanded notification shows: texts, icons, messages, action chips and the reply. */
public class NotificationViewModel {
    public final CharSequence title;
    public final CharSequence text;
    public final Drawable icon;
    public final Drawable largeIcon;
    public final CharSequence largeIconDescription;
    public final List conversations;
    public final ArrayList replyChips;
    public final ReplyInfo replyInfo;

    public NotificationViewModel(CharSequence title, CharSequence text, Drawable icon, Drawable largeIcon, CharSequence largeIconDescription, List conversations, ArrayList replyChips, ReplyInfo replyInfo) {
        this.title = title;
        this.text = text;
        this.icon = icon;
        this.largeIcon = largeIcon;
        this.largeIconDescription = largeIconDescription;
        this.conversations = conversations;
        this.replyChips = replyChips;
        this.replyInfo = replyInfo;
    }
}
