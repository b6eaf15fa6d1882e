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
}
