package app.launcher;

/** Told the answer of the app-categorization consent sheet. */
public interface CategoryCallback {
    void onChoice(boolean accepted);
}
