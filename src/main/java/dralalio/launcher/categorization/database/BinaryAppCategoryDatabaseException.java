package dralalio.launcher.categorization.database;

/**
 * The binary app category database could not be decoded.
 */
public class BinaryAppCategoryDatabaseException extends Exception {
    public BinaryAppCategoryDatabaseException(String message) {
        super(message);
    }

    public BinaryAppCategoryDatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
