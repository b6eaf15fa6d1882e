/*
 * Defines the checked failures of a theme repository: a database failure that wraps an
 * SQLiteException, a corrupted-theme failure whose message names the theme and an optional reason,
 * and a catch-all. The corrupted case has a mask-driven constructor that sets chosen arguments to
 * null and then delegates to the three-argument form.
 */
package dralalio.launcher.theming.theming_ng;

import android.database.sqlite.SQLiteException;

import dralalio.launcher.util.SwitchCaseException;

public abstract class ThemeRepositoryException extends Exception {
    public ThemeRepositoryException(String message, Throwable cause) {
        super(message, cause);
    }

    public static final class DatabaseError extends ThemeRepositoryException {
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

    public static final class ThemeCorrupted extends ThemeRepositoryException {
        // Default-argument bridge: bits in the mask mark arguments replaced by null
        public ThemeCorrupted(String themeName, String reason, SwitchCaseException cause, int defaults) {
            // Bit 2 drops the reason and bit 4 drops the cause. For example, defaults = 6 with
            // theme X gives the message "Theme X is corrupted" and no cause; bit 1 is not tested,
            // so themeName passes through unchanged.
            this(themeName, (defaults & 2) != 0 ? null : reason, (defaults & 4) != 0 ? null : cause);
        }

        public ThemeCorrupted(String themeName, String reason) {
            this(themeName, reason, null);
        }

        public ThemeCorrupted(String themeName, String reason, Exception cause) {
            super(describe(themeName, reason), cause);
        }

        /**
         * Produces "Theme <name> is corrupted" and appends ": <reason>" only when reason is
         * non-null; a null themeName prints as the text null through string concatenation.
         */
        private static String describe(String themeName, String reason) {
            StringBuilder builder = new StringBuilder();
            builder.append("Theme " + themeName + " is corrupted");
            if (reason != null) {
                builder.append(": ");
                builder.append(reason);
            }
            return builder.toString();
        }
    }

    public static final class Unknown extends ThemeRepositoryException {
        public Unknown(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
