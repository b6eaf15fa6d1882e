package app.launcher;

/** A search suggestion the user added to the results, by its text. */
public final class ExtraSuggestion {
    public final String text;

    public ExtraSuggestion(String text) {
        this.text = text;
    }
}
