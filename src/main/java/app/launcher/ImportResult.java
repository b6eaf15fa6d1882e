package app.launcher;

/**
 * What reading the old user data gave (the parsed data, an ImportFailure, or null when there was
 * none), and whether importing it changed anything.
 */
public final class ImportResult {
    public final Object result;
    public boolean changed;

    public ImportResult(Object result) {
        this.result = result;
    }
}
