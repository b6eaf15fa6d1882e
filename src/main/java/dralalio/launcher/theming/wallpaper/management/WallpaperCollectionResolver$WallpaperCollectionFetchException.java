/*
 * Defines checked failures for resolving a wallpaper collection: a manifest fetch failure that
 * wraps a ServerConnectionException, and a not-found case with no cause. The fetch failure keeps
 * its cause in a typed field and getCause returns that field, so handlers can read the connection
 * error without a cast.
 */
package dralalio.launcher.theming.wallpaper.management;

import dralalio.launcher.util.exception.ServerConnectionException;

public abstract class WallpaperCollectionResolver$WallpaperCollectionFetchException extends Exception {
    public WallpaperCollectionResolver$WallpaperCollectionFetchException(Throwable cause) {
        super(cause);
    }

    public static final class ManifestFetchingFailed
            extends WallpaperCollectionResolver$WallpaperCollectionFetchException {
        public final ServerConnectionException cause;

        public ManifestFetchingFailed(ServerConnectionException cause) {
            super(cause);
            this.cause = cause;
        }

        @Override
        public final Throwable getCause() {
            return cause;
        }
    }

    public static final class WallpaperNotFound extends WallpaperCollectionResolver$WallpaperCollectionFetchException {
        public WallpaperNotFound() {
            super(null);
        }
    }
}
