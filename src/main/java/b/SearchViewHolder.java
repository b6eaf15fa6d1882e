package b;

import android.content.Context;

/** The view of the search page's results: its context and the inset above it, in pixels. */
public final class SearchViewHolder {
    public final Context context;
    public int topInset;

    public SearchViewHolder(Context context, int topInset) {
        this.context = context;
        this.topInset = topInset;
    }
}
