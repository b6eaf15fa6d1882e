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

    /** 1 while the suggestion is asked for, 2 once its result is made (SearchSuggestions.markReady). */
    public int state = 1;
    public Object result;

    /** The suggestion's result: the item it was asked for. */
    public Object createResult() {
        return item;
    }
}
