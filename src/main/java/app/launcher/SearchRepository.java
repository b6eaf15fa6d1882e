package app.launcher;

import android.content.Context;

/** The search: the items searched and the search index. */
public class SearchRepository {
    public final ActivityHost activityHost;
    public final Context context;
    public final HostState hostState;
    public final ItemSource itemSource;
    public final SearchIndex searchIndex;

    public SearchRepository(ActivityHost activityHost, Context context, HostState hostState, ItemSource itemSource, SearchIndex searchIndex) {
        this.activityHost = activityHost;
        this.context = context;
        this.hostState = hostState;
        this.itemSource = itemSource;
        this.searchIndex = searchIndex;
    }

    /** Whether the home screen shows a media card now; search keeps it to lay out its empty state. */
    public boolean mediaCardShown;

    /** The suggestions the user added to the results, in the order they were added. */
    public final java.util.List<ExtraSuggestion> extraSuggestions = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Adds a suggestion to the results; a suggestion with the same text already there is not added twice. */
    public void submit(ExtraSuggestion suggestion) {
        for (ExtraSuggestion added : extraSuggestions) {
            if (added.text.equals(suggestion.text)) {
                return;
            }
        }
        extraSuggestions.add(suggestion);
    }

    /** Told whether a media card is now present on the home screen. */
    public void onEmptyStateChanged(boolean mediaCardShown) {
        this.mediaCardShown = mediaCardShown;
    }
}
