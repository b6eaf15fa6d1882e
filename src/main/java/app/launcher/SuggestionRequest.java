package app.launcher;

import android.content.Context;

/** Asks for the suggestion of an item at an index of the results; kind is the suggestion kind. */
public final class SuggestionRequest {
    public final Context context;
    public final Object item;
    public final int index;
    public final int kind;

    public SuggestionRequest(Context context, Object item, int index, int kind) {
        this.context = context;
        this.item = item;
        this.index = index;
        this.kind = kind;
    }
}
