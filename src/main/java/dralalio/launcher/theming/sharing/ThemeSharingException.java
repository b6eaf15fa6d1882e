package dralalio.launcher.theming.sharing;

import dralalio.launcher.util.exception.ClientIsOutdatedException;

/**
 * Exceptions thrown during theme sharing (import/export).
 */
public abstract class ThemeSharingException extends Exception {
   /**
    * Checked and abstract, so callers catch the base type and branch on the final subclasses.
    */
   public ThemeSharingException(final String message, final Throwable cause) {
      super(message, cause);
   }


   /** User cancelled the import operation. */
   public static final class Cancelled extends ThemeSharingException {
      public Cancelled() {
         super("Import cancelled by user", null);
      }
   }


   /** Theme sharing is not supported on this outdated client version. */
   public static final class OutdatedVersion extends ThemeSharingException {
      public OutdatedVersion() {
         // Carries ClientIsOutdatedException as the cause so handlers that look at causes can
         // recognize an outdated client.
         super("Theme sharing not supported on outdated versions", new ClientIsOutdatedException());
      }
   }


   /** The theme was created with a newer version of the app. */
   public static final class NewerAppVersion extends ThemeSharingException {
      public NewerAppVersion() {
         super("Theme was created with a newer version of the app", null);
      }
   }


   // ---- Export errors ----


   /** Exporting themes that use system fonts is not supported. */
   public static final class SystemFont extends ThemeSharingException {
      public SystemFont() {
         super("Exporting themes with system fonts is not supported", null);
      }
   }


   /** Exporting themes that use external wallpapers is not supported. */
   public static final class ExternalWallpaper extends ThemeSharingException {
      public ExternalWallpaper() {
         super("Exporting themes with external wallpapers is not supported", null);
      }
   }


   /** Exporting themes that use Icon Pack Studio icon packs is not supported. */
   public static final class IconPackStudio extends ThemeSharingException {
      public IconPackStudio() {
         super("Exporting themes with Icon Pack Studio icon packs is not supported", null);
      }
   }


   /** The theme file exceeds the maximum allowed size. */
   public static final class FileTooLarge extends ThemeSharingException {
      public FileTooLarge() {
         super("Theme file exceeds the maximum allowed size", null);
      }
   }


   /** Any other error with a descriptive message. */
   public static final class Error extends ThemeSharingException {
      /**
       * The only subtype that takes a caller message and cause; every other subtype has a fixed
       * message.
       */
      public Error(final String message, final Throwable cause) {
         super(message, cause);
      }
   }
}
