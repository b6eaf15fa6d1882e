package app.launcher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/** The views of one conversation row. */
public final class ConversationViewHolder {
    public final IconPackProvider iconPackProvider;
    public final ImageView avatarView;
    public final TextView senderView;
    public final TextView textView;

    public ConversationViewHolder(IconPackProvider iconPackProvider, View view) {
        this.iconPackProvider = iconPackProvider;
        this.avatarView = view.findViewById(R.id.icon_image_view);
        this.senderView = view.findViewById(R.id.header_text_view);
        this.textView = view.findViewById(R.id.content_text_view);
    }
}
