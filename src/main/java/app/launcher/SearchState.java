package app.launcher;

import java.util.ArrayList;

/** A search query: its text and, normalized, its characters. */
public final class SearchState {
    public final String text;
    public final ArrayList<CharacterInfo> items;

    public SearchState(String text, ArrayList<CharacterInfo> items) {
        this.text = text;
        this.items = items;
    }

    /** Each result's match score (a Float) by its text; higher scores sort first. */
    public final RegistryBucket scores = new RegistryBucket(16);
}
