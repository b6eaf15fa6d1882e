package app.launcher;

import android.graphics.drawable.Drawable;

/** One message of a conversation notification: who sent it, their picture and the text. */
public final class ConversationEntry {
    public final Drawable avatar;
    public final CharSequence sender;
    public final CharSequence text;

    public ConversationEntry(Drawable avatar, CharSequence sender, CharSequence text) {
        this.avatar = avatar;
        this.sender = sender;
        this.text = text;
    }
}
