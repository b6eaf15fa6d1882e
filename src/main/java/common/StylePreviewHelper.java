package common;

import android.content.Context;

/**
 * Shared by the rows of a style list: the context their previews are drawn in.
 */
public final class StylePreviewHelper {
    public final Context context;
    public final Object owner;
    public final int flags;

    public StylePreviewHelper(Context context, Object owner, int flags) {
        this.context = context;
        this.owner = owner;
        this.flags = flags;
    }
}
