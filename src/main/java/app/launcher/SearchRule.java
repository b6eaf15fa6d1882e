package app.launcher;

import kotlinx.coroutines.flow.Flow;

/** A search rule: whether it takes a query, and the flow of results it gives for it. */
public abstract class SearchRule {
    public abstract boolean accepts(String str);

    public abstract Flow createFlow(String str, String query);
}
