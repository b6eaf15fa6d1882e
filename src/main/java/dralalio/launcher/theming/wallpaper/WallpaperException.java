/*
 * Defines a nested checked-exception hierarchy for wallpaper work: fetch failures (download or
 * not-found), file failures, persistence failures, a Pro requirement and a failed system set. The
 * base keeps message and cause in its own public fields and overrides getMessage and getCause to
 * return them. Most leaf types fix their message text and leave only the cause to the caller.
 * Handlers can catch at any level, for example FetchError to cover every download and not-found
 * case.
 */
package dralalio.launcher.theming.wallpaper;

public abstract class WallpaperException extends Exception {
    /**
     * Public copies of the constructor arguments; because getMessage is final, no subclass can
     * change the message that is reported.
     */
    public final String message;
    public final Throwable cause;

    public WallpaperException(String message, Throwable cause) {
        super(message, cause);
        this.message = message;
        this.cause = cause;
    }

    @Override
    public Throwable getCause() {
        return cause;
    }

    @Override
    public final String getMessage() {
        return message;
    }

    public abstract static class FetchError extends WallpaperException {
        public FetchError(String message, Throwable cause) {
            super(message, cause);
        }

        public abstract static class DownloadFailed extends WallpaperException.FetchError {
            public DownloadFailed(String message, Throwable cause) {
                super(message, cause);
            }

            public static final class ManifestFetchFailed extends WallpaperException.FetchError.DownloadFailed {
                public ManifestFetchFailed(String message, Throwable cause) {
                    super(message, cause);
                }
            }

            public static final class WallpaperDownloadFailed extends WallpaperException.FetchError.DownloadFailed {
                public WallpaperDownloadFailed() {
                    this(null);
                }

                public WallpaperDownloadFailed(Throwable cause) {
                    super("Failed to download wallpaper image", cause);
                }
            }
        }

        /**
         * Groups missing-resource failures: ThemeNotFound takes its message and cause from the
         * caller, while WallpaperNotFound has a fixed message and a null cause.
         */
        public abstract static class NotFound extends WallpaperException.FetchError {
            public NotFound(String message, Throwable cause) {
                super(message, cause);
            }

            public static final class ThemeNotFound extends WallpaperException.FetchError.NotFound {
                public ThemeNotFound(String message, Throwable cause) {
                    super(message, cause);
                }
            }

            public static final class WallpaperNotFound extends WallpaperException.FetchError.NotFound {
                public WallpaperNotFound() {
                    super("Wallpaper not found in collection", null);
                }
            }
        }
    }

    public abstract static class FileError extends WallpaperException {
        public FileError(String message, Throwable cause) {
            super(message, cause);
        }

        /**
         * Carries no cause, so only the type and its fixed message tell a handler that the
         * embedded file was missing or unreadable.
         */
        public static final class EmbeddedWallpaperFileNotFound extends WallpaperException.FileError {
            public EmbeddedWallpaperFileNotFound() {
                super("Embedded wallpaper file not found or inaccessible", null);
            }
        }

        public static final class UserWallpaperCreationFailed extends WallpaperException.FileError {
            public UserWallpaperCreationFailed() {
                this(null);
            }

            public UserWallpaperCreationFailed(Exception cause) {
                super("I/O error while creating wallpaper file", cause);
            }
        }

        public static final class UserWallpaperFileNotFound extends WallpaperException.FileError {
            public UserWallpaperFileNotFound() {
                this(0);
            }

            public UserWallpaperFileNotFound(int flags) {
                super("Wallpaper file not found or inaccessible", null);
            }
        }
    }

    /**
     * Every persistence failure shares one fixed message, so the subtype and the cause are what
     * tell corrupted data apart from a database error.
     */
    public abstract static class PersistenceError extends WallpaperException {
        public PersistenceError(Throwable cause) {
            super("Error while interacting with the wallpaper database", cause);
        }

        public static final class CorruptedData extends WallpaperException.PersistenceError {
            public CorruptedData(Throwable cause) {
                super(cause);
            }
        }

        public static final class DatabaseError extends WallpaperException.PersistenceError {
            /**
             * Holds the same constructor argument as the base field; getCause returns this copy.
             */
            public final Throwable cause;

            public DatabaseError(Throwable cause) {
                super(cause);
                this.cause = cause;
            }

            @Override
            public final Throwable getCause() {
                return cause;
            }
        }
    }

    /**
     * Fixed message and a null cause; it marks an operation that is refused without the Pro tier.
     */
    public static final class ProRequired extends WallpaperException {
        public ProRequired() {
            super("Niagara Pro required", null);
        }
    }

    /**
     * The no-argument form passes a null cause but keeps the fixed message.
     */
    public static final class SystemSetWallpaperFailed extends WallpaperException {
        public SystemSetWallpaperFailed() {
            this(null);
        }

        public SystemSetWallpaperFailed(Throwable cause) {
            super("System failed to set wallpaper", cause);
        }
    }
}
