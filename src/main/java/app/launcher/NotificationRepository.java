package app.launcher;

import android.content.Context;

/** The notifications the launcher shows, read through the item source. */
public class NotificationRepository {
    public final Context context;
    public final DialogContext dialogContext;
    public final ItemSource itemSource;

    public NotificationRepository(Context context, DialogContext dialogContext, ItemSource itemSource) {
        this.context = context;
        this.dialogContext = dialogContext;
        this.itemSource = itemSource;
    }
}
