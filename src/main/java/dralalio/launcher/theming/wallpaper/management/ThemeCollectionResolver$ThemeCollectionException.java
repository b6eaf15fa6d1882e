/*
 * Defines the checked failure for theme collection lookups; its one subtype, ThemeNotFound, keeps
 * the requested name in a field and builds the message "Theme not found: <name>".
 */
package dralalio.launcher.theming.wallpaper.management;

public abstract class ThemeCollectionResolver$ThemeCollectionException extends Exception {
    public ThemeCollectionResolver$ThemeCollectionException(String message) {
        super(message);
    }

    public static final class ThemeNotFound extends ThemeCollectionResolver$ThemeCollectionException {
        public final String themeName;

        public ThemeNotFound(String themeName) {
            super("Theme not found: ".concat(themeName));
            this.themeName = themeName;
        }
    }
}
