package app.launcher;

/** The search screen's view of its query: the text typed, and a way to run the search again. */
public abstract class SearchPanel {
    public String query = "";

    public abstract void performSearch();
}
