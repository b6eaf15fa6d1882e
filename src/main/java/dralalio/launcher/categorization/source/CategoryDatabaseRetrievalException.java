package dralalio.launcher.categorization.source;

/**
 * The app category database could not be had; code tells the step that failed (1: decoding).
 */
public class CategoryDatabaseRetrievalException extends Exception {
    public final int code;

    public CategoryDatabaseRetrievalException(int code, Throwable cause) {
        super("Category database retrieval failed (" + code + ")", cause);
        this.code = code;
    }
}
