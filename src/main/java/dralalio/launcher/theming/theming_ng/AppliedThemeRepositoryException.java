/*
 * Defines the checked failures an applied-theme repository can report: a database failure that
 * wraps an SQLiteException, and a catch-all that takes any message and cause. Callers can catch
 * the abstract base to handle both.
 */
package dralalio.launcher.theming.theming_ng;

import android.database.sqlite.SQLiteException;

public abstract class AppliedThemeRepositoryException extends Exception {
    public AppliedThemeRepositoryException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class DatabaseError extends AppliedThemeRepositoryException {
        /**
         * Typed copy of the constructor argument, so handlers can read the SQLiteException without
         * a cast; getCause returns this field.
         */
        public final SQLiteException cause;

        public DatabaseError(SQLiteException cause) {
            super(null, cause);
            this.cause = cause;
        }

        @Override
        public final Throwable getCause() {
            return cause;
        }
    }

    public static final class Unknown extends AppliedThemeRepositoryException {
        public Unknown(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
